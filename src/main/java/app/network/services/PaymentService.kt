/*
 * Declares the Retrofit endpoints that list the rewards catalogue with filters, fetch one reward
 * and exchange for a reward. Reads use query parameters; the exchange sends a converted body.
 */
package app.network.services

import com.belvitec.data.delegate.model.request.ExchangedRewardRequest
import com.belvitec.data.delegate.model.response.delights.ExchangedRewardResponse
import com.belvitec.data.delegate.model.response.delights.GetDelightDetailsResponse
import com.belvitec.data.delegate.model.response.delights.GetDelightsResponse
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The rewards catalogue and exchanging points for a reward. */
interface PaymentService {
    /**
     * Takes the same filter parameters as FavoriteService.submitOrder. Each list repeats its key
     * per element, for example reward_types=1&reward_types=2, and a null list or order is omitted.
     */
    @GET("payment/get-delights")
    fun getDelights(
        @Header("Authorization") token: String,
        @Query("country_id") countryId: String,
        @Query("is_show_redeemable") isShowRedeemable: Boolean,
        @Query("outlet_ids") outletIds: ArrayList<String>?,
        @Query("category_ids") categoryIds: ArrayList<String>?,
        @Query("reward_types") rewardTypes: ArrayList<Int>?,
        @Query("order_by") orderBy: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetDelightsResponse>>

    /**
     * Subscribing again resends the exchange, so subscribe once for each exchange.
     */
    @POST("payment/exchange-reward")
    fun exchangeReward(
        @Header("Authorization") token: String,
        @Body request: ExchangedRewardRequest
    ): Observable<Response<ExchangedRewardResponse>>

    @GET("payment/get-reward-details")
    fun getRewardDetails(
        @Header("Authorization") token: String,
        @Query("reward_id") rewardId: String
    ): Observable<Response<GetDelightDetailsResponse>>
}
