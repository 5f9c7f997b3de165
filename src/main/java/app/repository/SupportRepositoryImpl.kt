/*
 * Implements CheckinApi by loading help entries and FAQs from AddressService for the current
 * country. Each Retrofit Response becomes a result holding a list, a reason and a code. Both calls
 * share one pipeline: resolve the token from PreferenceManager with a guest fallback and the
 * country from UserStatusStore, flatMap the Response through a converter, and map stream errors
 * with ErrorMapper. These converters never yield a null list, so every failure path produces an
 * empty list.
 */
package app.repository

import app.api.CheckinApi
import app.error.ErrorMapper
import app.mapper.ProfileMapper
import app.datasource.PreferenceManager
import app.network.services.AddressService
import app.session.UserStatusStore
import com.belvitec.data.delegate.model.response.profile.faq.FAQResponse
import com.belvitec.data.delegate.model.response.profile.help.HelpResponse
import com.belvitec.domain.model.profile.GetFAQResult
import com.belvitec.domain.model.profile.GetHelpResult
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import retrofit2.Response

class SupportRepositoryImpl(
    private val profileMapper: ProfileMapper,
    private val supportService: AddressService,
    private val userStatusCache: UserStatusStore,
    private val preferenceManager: PreferenceManager,
    private val languageUtils: LanguageUtils
) : CheckinApi {
    /**
     * checkIn requests help content via getHelp and emits a GetHelpResult. The token and country
     * are resolved when this method is called, not on subscription.
     */
    override fun checkIn(): Observable<GetHelpResult> =
            supportService
                    .getHelp(loadAccessToken(), loadCountryId())
                    .flatMap { response -> response.toGetHelpResult() }
                    .onErrorResumeNext { error: Throwable -> Observable.error(ErrorMapper.map(error)) }

    /**
     * fetchCheckinStatus requests the FAQ list via getFaq, with the same token and country
     * resolution as checkIn.
     */
    override fun fetchCheckinStatus(): Observable<GetFAQResult> =
            supportService
                    .getFaq(loadAccessToken(), loadCountryId())
                    .flatMap { response -> response.toGetFAQResult() }
                    .onErrorResumeNext { error: Throwable -> Observable.error(ErrorMapper.map(error)) }

    // Uses the signed-in user's token, or a guest token when there is none
    private fun loadAccessToken(): String {
        val storedUser = preferenceManager.user
        val cachedAccessToken = storedUser?.accessToken
        if (cachedAccessToken != null) return cachedAccessToken
        // With no stored token, the language falls back to UNSELECTED and the membership country
        // to SINGAPORE.
        val languageValue = preferenceManager.languageId ?: LanguageType.UNSELECTED.value
        val countryValue =
            preferenceManager.membershipCountryId ?: MembershipCountryType.SINGAPORE.value
        return GuestTokenUtils.generateGuestToken(languageValue, countryValue)
    }

    /**
     * Returns the cached user's countryIdValue as text, or "1" when there is no user or no value.
     */
    private fun loadCountryId(): String = userStatusCache.status.user?.countryIdValue?.toString() ?: "1"

    /**
     * A list is mapped only when responseCode is 0 and responsedata is non-empty. Empty data with
     * code 0 still sets code 0 and the server message as reason, so responsedata [] gives
     * (emptyList, message, 0). A missing body gives an empty list with null reason and code.
     */
    private fun Response<FAQResponse>.toGetFAQResult() =
            let { response ->
                var reason: String? = null
                var code: Int? = null
                val faqs =
                        if (response.isSuccessful) {
                            response.body()?.run {
                                if (responseCode == 0 &&
                                    responsedata != null &&
                                    responsedata.isNotEmpty()
                                ) {
                                    profileMapper.mapFaqs(responsedata)
                                } else {
                                    code = responseCode
                                    reason = responseMessage
                                    emptyList()
                                }
                            } ?: emptyList()
                        } else {
                            // The HTTP status shares the code field with server codes, and the
                            // reason is the localized generic error.
                            code = response.code()
                            reason = languageUtils.currentLanguageContent.errorSomethingWrong
                            emptyList()
                        }

                Observable.just(GetFAQResult(faqs, reason, code))
            }

    /**
     * Applies the same rules as toGetFAQResult to help entries, mapping them through mapHelps.
     */
    private fun Response<HelpResponse>.toGetHelpResult() =
            let { response ->
                var reason: String? = null
                var code: Int? = null
                val helps =
                        if (response.isSuccessful) {
                            response.body()?.run {
                                if (responseCode == 0 &&
                                    responsedata != null &&
                                    responsedata.isNotEmpty()
                                ) {
                                    profileMapper.mapHelps(responsedata)
                                } else {
                                    code = responseCode
                                    reason = responseMessage
                                    emptyList()
                                }
                            } ?: emptyList()
                        } else {
                            code = response.code()
                            reason = languageUtils.currentLanguageContent.errorSomethingWrong
                            emptyList()
                        }

                Observable.just(GetHelpResult(helps, reason, code))
            }
}
