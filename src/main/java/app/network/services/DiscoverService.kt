/*
 * Declares the Retrofit endpoints of the discover section. Every call sends the Authorization
 * header and query parameters only, with no body. The list calls page by page and size, and the
 * detail calls look up one item by its id. A nullable parameter that is null is left out of the
 * URL, and each element of a list parameter is sent as its own repeated query key.
 */
package app.network.services

import com.belvitec.data.delegate.model.response.discover.GetHappeningDetailsResponse
import com.belvitec.data.delegate.model.response.discover.GetHappeningResponse
import com.belvitec.data.delegate.model.response.discover.GetPromotionDetailsResponse
import com.belvitec.data.delegate.model.response.discover.GetPromotionResponse
import com.belvitec.data.delegate.model.response.discover.GetRecipeResponse
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Happenings (type 2 upcoming, 3 past), promotions and recipes of a country. */
interface DiscoverService {
    /**
     * For example, type 2, page 1 and size 10 give ?country_id=…&type=2&page=1&size=10.
     */
    @GET("discover/get-happenings")
    fun getHappenings(
        @Header("Authorization") token: String,
        @Query("country_id") countryId: String,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetHappeningResponse>>

    /**
     * Keyed by event_id and paged by page and size, like the lists.
     */
    @GET("discover/get-happening-details")
    fun getHappeningDetails(
        @Header("Authorization") token: String,
        @Query("event_id") eventId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetHappeningDetailsResponse>>

    /**
     * Retrofit repeats a list query once per element, so outletIds [a, b] becomes
     * outlet_ids=a&outlet_ids=b. An empty list adds nothing, and a null list or a null orderBy
     * drops that key entirely.
     */
    @GET("discover/get-promotions")
    fun getPromotions(
        @Header("Authorization") token: String,
        @Query("country_id") countryId: String,
        @Query("outlet_ids") outletIds: ArrayList<String>?,
        @Query("category_ids") categoryIds: ArrayList<String>?,
        @Query("promotion_types") promotionTypes: ArrayList<String>?,
        @Query("order_by") orderBy: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetPromotionResponse>>

    /**
     * When orderBy is null, order_by is omitted and only country, page and size are sent.
     */
    @GET("discover/get-recipes")
    fun getRecipes(
        @Header("Authorization") token: String,
        @Query("country_id") countryId: String,
        @Query("order_by") orderBy: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<Response<GetRecipeResponse>>

    /**
     * Not paged: returns the details of the single promotion named by promotion_id.
     */
    @GET("discover/get-promotion-details")
    fun getPromotionDetails(
        @Header("Authorization") token: String,
        @Query("promotion_id") promotionId: String
    ): Observable<Response<GetPromotionDetailsResponse>>
}
