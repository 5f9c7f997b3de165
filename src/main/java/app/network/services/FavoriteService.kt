/*
 * Declares the Retrofit endpoints of the member's wallet. They list coupons, read a coupon by
 * member reward or by reward, redeem a coupon, and list stamp cards, their history, details and
 * exchanges. Every call sends the Authorization header. Reads use query parameters, and a null
 * optional parameter is left out of the URL. redeem sends a converted body with a DeviceId header,
 * and the stamp exchange sends a single form field.
 */
package app.network.services

import com.belvitec.data.delegate.model.request.RedeemRequest
import com.belvitec.data.delegate.model.response.wallet.GetStampDetailsResponse
import com.belvitec.data.delegate.model.response.wallet.GetStampExchangeResponse
import com.belvitec.data.delegate.model.response.wallet.GetStampHistoryResponse
import com.belvitec.data.delegate.model.response.wallet.GetStampResponse
import com.belvitec.data.delegate.model.response.wallet.GetStampRewardDetailsResponse
import com.belvitec.data.delegate.model.response.wallet.GetWalletDetailsResponse
import com.belvitec.data.delegate.model.response.wallet.GetWalletResponse
import com.belvitec.data.delegate.model.response.wallet.PostRedeemResponse
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The member's wallet: coupons, redeeming them, stamp cards and their history. */
interface FavoriteService {
    /**
     * Same parameters and response type as getWallets; only the path differs.
     */
    @GET("favorite/get-wallets-paged")
    fun getWalletsPaged(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetWalletResponse>>

    /** The wallet filtered like the rewards list. */
    @GET("favorite/submit-order")
    fun submitOrder(
        @Header("Authorization") token: String,
        @Query("country_id") countryId: String,
        @Query("is_show_redeemable") isShowRedeemable: Boolean,
        @Query("outlet_ids") outletIds: ArrayList<String>?,
        @Query("category_ids") categoryIds: ArrayList<String>?,
        @Query("reward_types") rewardTypes: ArrayList<Int>?,
        @Query("order_by") orderBy: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetWalletResponse>>

    /**
     * Paged by page and size with no filters, unlike the filtered wallet call above.
     */
    @GET("favorite/get-wallets")
    fun getWallets(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetWalletResponse>>

    /**
     * Takes the member_reward_id, the same key that getWalletDetailById takes.
     */
    @GET("favorite/get-wallet-detail")
    fun getWalletDetail(
        @Header("Authorization") token: String,
        @Query("member_reward_id") memberRewardId: String
    ): Observable<Response<GetWalletDetailsResponse>>

    /**
     * Same query key and response type as getWalletDetail; only the path differs.
     */
    @GET("favorite/get-wallet-detail-by-id")
    fun getWalletDetailById(
        @Header("Authorization") token: String,
        @Query("member_reward_id") memberRewardId: String
    ): Observable<Response<GetWalletDetailsResponse>>

    /**
     * Keyed by reward_id instead of member_reward_id, for looking a coupon up from the reward
     * side.
     */
    @GET("favorite/get-wallet-detail-by-reward")
    fun getWalletDetailByReward(
        @Header("Authorization") token: String,
        @Query("reward_id") rewardId: String
    ): Observable<Response<GetWalletDetailsResponse>>

    /**
     * The only call here that sends a DeviceId header, along with a RedeemRequest body.
     */
    @POST("favorite/redeem")
    fun redeem(
        @Header("Authorization") token: String,
        @Header("DeviceId") deviceId: String,
        @Body request: RedeemRequest
    ): Observable<Response<PostRedeemResponse>>

    /**
     * When orderBy is null, order_by is omitted; page and size are always sent.
     */
    @GET("favorite/get-stamps")
    fun getStamps(
        @Header("Authorization") token: String,
        @Query("order_by") orderBy: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetStampResponse>>

    /**
     * Takes the same order, page and size parameters as getStamps, but returns the history type.
     */
    @GET("favorite/get-stamp-history")
    fun getStampHistory(
        @Header("Authorization") token: String,
        @Query("order_by") orderBy: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetStampHistoryResponse>>

    /**
     * When memberStampId is null, member_stamp_id is dropped and only stamp_card_id is sent.
     */
    @GET("favorite/get-stamp-details")
    fun getStampDetails(
        @Header("Authorization") token: String,
        @Query("stamp_card_id") stampCardId: String,
        @Query("member_stamp_id") memberStampId: String?
    ): Observable<Response<GetStampDetailsResponse>>

    /**
     * Needs both card and reward ids; member_stamp_id is optional and omitted when null.
     */
    @GET("favorite/get-stamp-reward-details")
    fun getStampRewardDetails(
        @Header("Authorization") token: String,
        @Query("stamp_card_id") stampCardId: String,
        @Query("stamp_reward_id") stampRewardId: String,
        @Query("member_stamp_id") memberStampId: String?
    ): Observable<Response<GetStampRewardDetailsResponse>>

    @FormUrlEncoded
    @POST("favorite/get-stamp-exchange")
    fun getStampExchange(
        @Header("Authorization") token: String,
        @Field("member_stamp_id") memberStampId: String
    ): Observable<Response<GetStampExchangeResponse>>
}
