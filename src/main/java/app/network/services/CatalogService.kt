/*
 * Both GETs send the access token in the Authorization header and return an RxJava Observable of a
 * Retrofit Response.
 */
package app.network.services

import com.belvitec.data.delegate.model.response.stores.GetStoreDetailsResponse
import com.belvitec.data.delegate.model.response.stores.GetStoresResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Outlets of a country and one outlet's details. */
interface CatalogService {
    /**
     * page and page_size are sent as decimal query strings, e.g. page=1 and page_size=20, with
     * country_id as given.
     */
    @GET("catalog/get-stores")
    fun getStores(
        @Header("Authorization") accessToken: String,
        @Query("country_id") countryId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Observable<Response<GetStoresResponse>>

    @GET("catalog/get-store-details")
    fun getStoreDetails(
        @Header("Authorization") accessToken: String,
        @Query("outlet_id") outletId: String
    ): Observable<Response<GetStoreDetailsResponse>>
}
