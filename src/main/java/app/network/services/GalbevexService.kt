/*
 * Declares the Retrofit endpoints of the membership section. These cover the home data and its
 * refresh, activities, paged tiers, a store purchase by sales id, and a multipart product rating.
 * Every call sends the Authorization header. All calls except the rating are GETs with query
 * parameters, and each returns an Observable of the raw Response.
 */
package app.network.services

import com.belvitec.data.delegate.model.response.galbevex.GetActivitiesResponse
import com.belvitec.data.delegate.model.response.galbevex.GetHomeRefreshResponse
import com.belvitec.data.delegate.model.response.galbevex.GetHomeResponse
import com.belvitec.data.delegate.model.response.galbevex.GetStorePurchaseDetailsResponse
import com.belvitec.data.delegate.model.response.galbevex.MembershipTierResponse
import com.belvitec.data.delegate.model.response.rate.RateProductResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** Membership home, activities, tiers, store purchases and rating a purchased product. */
interface GalbevexService {
    /**
     * Header-only GET, like getHomeRefresh; the two differ only in path and response type.
     */
    @GET("galbevex/get-home")
    fun getHome(@Header("Authorization") token: String): Observable<Response<GetHomeResponse>>

    @GET("galbevex/get-home-refresh")
    fun getHomeRefresh(@Header("Authorization") token: String): Observable<Response<GetHomeRefreshResponse>>

    /**
     * activity_type is always sent as a number alongside page and size.
     */
    @GET("galbevex/get-activities")
    fun getActivities(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("activity_type") activityType: Int
    ): Observable<Response<GetActivitiesResponse>>

    /**
     * Paged by page and size.
     */
    @GET("galbevex/get-membership-tiers")
    fun getMembershipTiers(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<MembershipTierResponse>>

    /**
     * sales_id picks one store purchase.
     */
    @GET("galbevex/get-store-purchase-details")
    fun getStorePurchaseDetails(
        @Header("Authorization") token: String,
        @Query("sales_id") salesId: String
    ): Observable<Response<GetStorePurchaseDetailsResponse>>

    /**
     * This is a multipart request, and each named part is one form section. RequestBody parts are
     * sent as given with their own media type. The Int parts go through the converter configured
     * on the client.
     */
    @Multipart
    @POST("galbevex/rate-product")
    fun rateProduct(
        @Header("Authorization") token: String,
        @Part("product_sku") sku: RequestBody,
        @Part("product_name") name: RequestBody,
        @Part("country_id") countryId: Int,
        @Part("member_sales_tran_detail_id") memberSalesTranDetailId: RequestBody,
        @Part("price_rate") priceRate: Int,
        @Part("quality_rate") qualityRate: Int,
        @Part("re_purchase_rate") rePurchaseRate: Int,
        @Part("review") review: RequestBody
    ): Observable<Response<RateProductResponse>>
}
