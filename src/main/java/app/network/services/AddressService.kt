/*
 * Both calls are GETs that send the token in the Authorization header exactly as given and the
 * country as the country_id query string; each returns an RxJava Observable of a Retrofit
 * Response, so an HTTP error status arrives as an unsuccessful Response.
 */
package app.network.services

import com.belvitec.data.delegate.model.response.profile.faq.FAQResponse
import com.belvitec.data.delegate.model.response.profile.help.HelpResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Help texts (about, terms, privacy, delete-account terms) and the FAQ of a country. */
interface AddressService {
    @GET("address/get-help")
    fun getHelp(
        @Header("Authorization") token: String,
        @Query("country_id") countryId: String
    ): Observable<Response<HelpResponse>>

    @GET("address/get-faq")
    fun getFaq(
        @Header("Authorization") token: String,
        @Query("country_id") countryId: String
    ): Observable<Response<FAQResponse>>
}
