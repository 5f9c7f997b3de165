/*
 * Declares the Retrofit endpoints that look a product up by SKU in a given language and page
 * through its reviews. Each call sends the Authorization header and query parameters only.
 */
package app.network.services

import com.belvitec.data.delegate.model.response.product.CheckProductResponse
import com.belvitec.data.delegate.model.response.product.ProductInfoResponse
import com.belvitec.data.delegate.model.response.reviews_ratings.ReviewsRatingsResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Product information by SKU and its reviews. */
interface OrderService {
    /**
     * Pages with page_size rather than size, and sends country_id as an Int rather than a String.
     */
    @GET("order/get-review-ratings")
    fun getReviewRatings(
        @Header("Authorization") token: String,
        @Query("product_id") productId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("country_id") countryId: Int
    ): Observable<Response<ReviewsRatingsResponse>>

    @GET("order/get-product-info")
    fun getProductInfo(
        @Header("Authorization") token: String,
        @Query("language_code") languageCode: String,
        @Query("product_sku") productSKU: String
    ): Observable<Response<ProductInfoResponse>>

    /**
     * Takes the same parameters as getProductInfo but returns CheckProductResponse.
     */
    @GET("order/check-product")
    fun checkProduct(
        @Header("Authorization") token: String,
        @Query("language_code") languageCode: String,
        @Query("product_sku") productSKU: String
    ): Observable<Response<CheckProductResponse>>
}
