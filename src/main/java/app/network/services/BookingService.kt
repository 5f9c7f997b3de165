/*
 * Declares the single password-change call, built by Retrofit.
 */
package app.network.services

import com.belvitec.data.delegate.model.request.ChangePasswordRequest
import com.belvitec.data.delegate.model.response.profile.changepassword.ChangePasswordResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Changing the member's password. */
interface BookingService {
    /**
     * Sends the token in the Authorization header and the request as the converter-serialized
     * body; an HTTP error arrives as an unsuccessful Response.
     */
    @POST("booking/change-password")
    fun changePassword(
        @Header("Authorization") token: String,
        @Body request: ChangePasswordRequest
    ): Observable<Response<ChangePasswordResponse>>
}
