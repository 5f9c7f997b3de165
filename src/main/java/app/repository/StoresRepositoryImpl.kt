/*
 * Loads outlet lists and single-outlet details from the catalog service and maps them into domain
 * results; it also exposes the stored metadata and the current country id. Both network calls
 * authenticate with the stored user's token or, lacking one, a guest token. Each HTTP response
 * then goes to a mapper that fills in either the mapped data or an error code and message. Errors
 * raised in the stream are converted through ErrorMapper and re-emitted as errors instead of
 * results.
 */
package app.repository

import io.reactivex.Observable
import app.api.NotificationApi
import app.error.ErrorMapper
import app.mapper.OutletMapper
import app.datasource.PreferenceManager
import app.network.services.CatalogService
import app.session.UserStatusStore
import com.belvitec.data.delegate.model.response.stores.GetStoreDetailsResponse
import com.belvitec.data.delegate.model.response.stores.GetStoresResponse
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.model.stores.GetStoreDetailsResult
import com.belvitec.domain.model.stores.GetStoresResult
import com.belvitec.domain.model.stores.OutletDetails
import com.belvitec.domain.model.stores.Outlet as OutletSummary
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils
import retrofit2.Response

class StoresRepositoryImpl(
    private val storesMapper: OutletMapper,
    private val storesService: CatalogService,
    private val userStatusCache: UserStatusStore,
    private val preferenceManager: PreferenceManager,
    private val languageUtils: LanguageUtils
) : NotificationApi {

    /**
     * fromCallable reads preferences only on subscription, and the throw for missing metadata
     * reaches the subscriber as onError.
     */
    override fun fetchNotifications(): Observable<MetaData> {
        return Observable.fromCallable(this::loadMetaData)
    }

    override fun clearNotifications(): Observable<String> {
        // Unlike fetchNotifications, the country id is resolved when this method is called, not
        // when the Observable is subscribed.
        return Observable.just(resolveCountryId())
    }

    override fun fetchNotificationPage(countryId: String, page: Int, pageSize: Int): Observable<GetStoresResult> {
        return storesService
            .getStores(
                accessToken = resolveAccessOrGuestToken(),
                countryId = countryId,
                page = page,
                pageSize = pageSize
            )
            .flatMap(this::mapStores)
            .onErrorResumeNext(::toStoresError)
    }

    override fun markRead(outletId: String): Observable<GetStoreDetailsResult> {
        return storesService
            .getStoreDetails(
                accessToken = resolveAccessOrGuestToken(),
                outletId = outletId
            )
            .flatMap(this::mapStoreDetails)
            .onErrorResumeNext(::toStoreDetailsError)
    }

    private fun loadMetaData(): MetaData {
        return preferenceManager.metaData ?: throw Throwable("No meta data")
    }

    private fun resolveCountryId(): String {
        // Reads the user from userStatusCache, whereas the token helper reads it from
        // preferenceManager. With no user or no country id, it uses the Singapore membership
        // value.
        return userStatusCache.status.user?.countryIdValue?.toString()
            ?: MembershipCountryType.SINGAPORE.value.toString()
    }

    // Falls back to a guest token built from the stored language and membership country
    private fun resolveAccessOrGuestToken(): String {
        // Before the guest token is generated, a missing stored language becomes the unselected
        // value and a missing membership country becomes Singapore.
        return preferenceManager.user?.accessToken
            ?: GuestTokenUtils.generateGuestToken(
                preferenceManager.language ?: LanguageType.UNSELECTED.value,
                preferenceManager.membershipCountryId ?: MembershipCountryType.SINGAPORE.value
            )
    }

    /**
     * The result holds either mapped outlets with a null code and message, or an empty list with
     * an error code and message. A null body leaves the list empty and both fields null.
     */
    private fun mapStores(httpResponse: Response<*>): Observable<GetStoresResult> {
        var outletsList: List<OutletSummary> = emptyList()
        var statusCode: Int? = null
        var statusMessage: String? = null

        if (httpResponse.isSuccessful) {
            val storesResponse = httpResponse.body() as GetStoresResponse?
            if (storesResponse != null) {
                val storesData = storesResponse.responsedata
                // Code 0 with a null or empty list counts as a failure, so the result carries
                // errorCode 0 and the server's message with no outlets.
                if (storesResponse.responseCode == 0 && storesData != null && storesData.isNotEmpty()) {
                    outletsList = storesMapper.mapOutlets(storesData)
                } else {
                    statusCode = storesResponse.responseCode
                    statusMessage = storesResponse.responseMessage
                }
            }
        } else {
            // A non-2xx reply keeps the real HTTP status, such as 500, together with the localized
            // generic message.
            statusCode = httpResponse.code()
            statusMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(
            GetStoresResult(
                outlets = outletsList,
                errorMessage = statusMessage,
                errorCode = statusCode
            )
        )
    }

    /**
     * Handles errors thrown by the service call or by mapStores, such as a failed body cast.
     */
    private fun toStoresError(error: Throwable): Observable<GetStoresResult> {
        return Observable.error(ErrorMapper.map(error))
    }

    private fun mapStoreDetails(httpResponse: Response<*>): Observable<GetStoreDetailsResult> {
        var details: OutletDetails? = null
        var statusCode: Int? = null
        var statusMessage: String? = null

        if (httpResponse.isSuccessful) {
            val detailsResponse = httpResponse.body() as GetStoreDetailsResponse?
            if (detailsResponse != null) {
                val detailsData = detailsResponse.responsedata
                // Unlike the list case, any non-null data with code 0 is mapped. Code 0 with null
                // data yields errorCode 0 and the server's message.
                if (detailsResponse.responseCode == 0 && detailsData != null) {
                    details = storesMapper.mapDetails(detailsData)
                } else {
                    statusCode = detailsResponse.responseCode
                    statusMessage = detailsResponse.responseMessage
                }
            }
        } else {
            // Same fallback as the list: the HTTP status plus the generic message in the current
            // language.
            statusCode = httpResponse.code()
            statusMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(
            GetStoreDetailsResult(
                outletDetails = details,
                errorMessage = statusMessage,
                errorCode = statusCode
            )
        )
    }

    private fun toStoreDetailsError(error: Throwable): Observable<GetStoreDetailsResult> {
        return Observable.error(ErrorMapper.map(error))
    }
}
