/*
 * Retrofit turns each method into an HTTP call that sends the token in the Authorization header
 * and returns an RxJava Observable of a Retrofit Response, so an HTTP error status arrives as an
 * unsuccessful Response instead of a stream error.
 */
package app.network.services

import com.belvitec.data.delegate.model.request.UpdateAlertStatusRequest
import com.belvitec.data.delegate.model.response.alerts.DeleteAlertsResponse
import com.belvitec.data.delegate.model.response.alerts.GetAlertsResponse
import com.belvitec.data.delegate.model.response.alerts.UpdateAlertStatusResponse
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The member's alerts: a page of them, deleting some, marking one read. */
interface AlertsService {
    /**
     * The four ints go out as decimal query strings, e.g. page=2 and size=20.
     */
    @GET("alerts/get-alerts")
    fun getAlerts(
        @Header("Authorization") token: String,
        @Query("device_type") deviceType: Int,
        @Query("member_rank") memberRank: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetAlertsResponse>>

    /** Deletes the alerts whose ids are sent. */
    @POST("alerts/search-alerts")
    fun searchAlerts(
        @Header("Authorization") token: String,
        @Body ids: ArrayList<String>?
    ): Observable<Response<DeleteAlertsResponse>>

    /**
     * The request object becomes the body through the converter registered with Retrofit.
     */
    @POST("alerts/update-alert-status")
    fun updateAlertStatus(
        @Header("Authorization") token: String,
        @Body request: UpdateAlertStatusRequest
    ): Observable<Response<UpdateAlertStatusResponse>>
}
