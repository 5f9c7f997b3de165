/*
 * Wraps the discover service's happening, promotion and recipe endpoints in Rx streams that map
 * each HTTP response into a domain result holding data or an error message and code. Every method
 * builds an auth token first; the list calls also send a country id, while the two detail calls do
 * not. Inside flatMap each response takes one of three paths: HTTP success with responseCode 0 and
 * usable data gives mapped data with null error fields, any other HTTP success passes the body's
 * message and code through, and a non-2xx status gives the localized generic error and the status
 * code. Thrown errors are converted by ErrorMapper and stay stream errors.
 */
package app.repository

import io.reactivex.Observable

import app.api.PointsApi
import app.mapper.DiscoverMapper

import com.belvitec.data.delegate.model.response.discover.GetHappeningDetailsResponse
import com.belvitec.data.delegate.model.response.discover.GetHappeningResponse
import com.belvitec.data.delegate.model.response.discover.GetPromotionDetailsResponse
import com.belvitec.data.delegate.model.response.discover.GetPromotionResponse
import com.belvitec.data.delegate.model.response.discover.GetRecipeResponse
import com.belvitec.domain.model.discover.EventPrmotion
import com.belvitec.domain.model.discover.Happening
import com.belvitec.domain.model.discover.Recipe
import com.belvitec.domain.model.discover.HappeningDetailsResult
import com.belvitec.domain.model.discover.HappeningResult
import com.belvitec.domain.model.discover.PromotionDetailsResult
import com.belvitec.domain.model.discover.PromotionsResult
import com.belvitec.domain.model.discover.RecipesResult
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils

import app.session.UserStatusStore

import java.util.ArrayList

import app.error.ErrorMapper

import app.network.services.DiscoverService

import retrofit2.Response

import app.datasource.PreferenceManager

class DiscoverRepositoryImpl(
    private val discoverMapper: DiscoverMapper,
    private val discoverService: DiscoverService,
    private val userStatusCache: UserStatusStore,
    private val preferenceManager: PreferenceManager,
    private val languageUtils: LanguageUtils
) : PointsApi {
    /**
     * Takes the country id of the cached user and falls back to 1 when there is no user or no
     * value, then sends it as a string, e.g. "1".
     */
    private fun getCountryId(): String {
        return (userStatusCache.status.user?.countryIdValue ?: 1).toString()
    }

    /**
     * Unlike AlertsRepositoryImpl, this reads the user from PreferenceManager rather than the
     * status cache; with no stored access token it builds a guest token from the stored language
     * and membership country ids, defaulting them to UNSELECTED and SINGAPORE.
     */
    private fun getAuthToken(): String {
        return preferenceManager.user?.accessToken
            ?: GuestTokenUtils.generateGuestToken(
                preferenceManager.languageId ?: LanguageType.UNSELECTED.value,
                preferenceManager.membershipCountryId ?: MembershipCountryType.SINGAPORE.value
            )
    }

    /**
     * Loads one page of happenings of the given type for the current country through
     * getHappenings.
     */
    override fun fetchHistory(
        type: Int,
        page: Int,
        size: Int
    ): Observable<HappeningResult> {
        return discoverService.getHappenings(
                getAuthToken(),
                getCountryId(),
                type,
                page,
                size,
            )
            .flatMap { it: Response<GetHappeningResponse> ->
                if (it.isSuccessful) {
                    val body = it.body()
                    val responseMessage = body?.responseMessage
                    val responseCode = body?.responseCode
                    val data = body?.responsedata
                    var result: List<Happening> = emptyList()

                    // Both conditions must hold for the data path: responseCode 0 with a null or
                    // empty list falls to the else branch and returns an empty list with the
                    // body's message and code 0, so an empty page carries non-null error fields.
                    if (responseCode ==  0 && !data.isNullOrEmpty()) {
                        result =  discoverMapper.toHappeningList(data)
                        Observable.just(
                            HappeningResult(result, null, null)
                        )
                    } else Observable.just(
                        HappeningResult(
                            result,
                            responseMessage,
                            responseCode
                        )
                    )
                } else {
                    // A non-2xx status, e.g. 500, yields an empty list, the localized generic
                    // error text and 500 as the error code.
                    Observable.just(
                        HappeningResult(
                            emptyList(),
                            languageUtils.getCurrentLanguageContent().errorSomethingWrong,
                            it.code()
                        )
                    )
                }
            }.onErrorResumeNext { it: Throwable ->
                Observable.error(ErrorMapper.map(it))
            }
    }

    /**
     * Calls getHappeningDetails for eventId with page and size and returns a single mapped
     * Happening; no country id is sent here.
     */
    override fun redeemPoints(
        eventId: String,
        page: Int,
        size: Int
    ): Observable<HappeningDetailsResult> {
        return discoverService.getHappeningDetails(
            getAuthToken(),
            eventId,
            page,
            size
        )
            .flatMap { it: Response<GetHappeningDetailsResponse> ->
                if (it.isSuccessful) {
                    val body = it.body()
                    val responseMessage = body?.responseMessage
                    val responseCode = body?.responseCode
                    val data = body?.responsedata
                    var result: Happening? = null

                    // With responseCode 0 but no responsedata the result is null and the body's
                    // message with code 0 is returned, so a null happening alone does not mean the
                    // request failed at the HTTP level.
                    if (responseCode ==  0 && data != null) {
                        result =  discoverMapper.toHappening(data)
                        Observable.just(
                            HappeningDetailsResult(result, null, null)
                        )
                    } else Observable.just(
                        HappeningDetailsResult(
                            result,
                            responseMessage,
                            responseCode
                        )
                    )
                } else {
                    // HTTP failures give a null happening, the localized generic error text and
                    // the status code.
                    Observable.just(
                        HappeningDetailsResult(
                            null,
                            languageUtils.getCurrentLanguageContent().errorSomethingWrong,
                            it.code()
                        )
                    )
                }
            }.onErrorResumeNext { it: Throwable ->
                Observable.error(ErrorMapper.map(it))
            }
    }

    /**
     * Requests a page of promotions through getPromotions, passing the category, outlet and
     * product id lists and sortType exactly as given, nulls included, along with the current
     * country id.
     */
    override fun submitSurvey(
        categoryIds: ArrayList<String>?,
        outletIds: ArrayList<String>?,
        productIds: ArrayList<String>?,
        sortType: Int?,
        page: Int,
        size: Int
    ): Observable<PromotionsResult> {
        return discoverService.getPromotions(
                getAuthToken(),
                getCountryId(),
                categoryIds,
                outletIds,
                productIds,
                sortType,
                page,
                size,
            )
            .flatMap { it: Response<GetPromotionResponse> ->
                if (it.isSuccessful) {
                    val body = it.body()
                    val responseMessage = body?.responseMessage
                    val responseCode = body?.responseCode
                    val data = body?.responsedata
                    var result: List<EventPrmotion> = emptyList()

                    // As in the other list calls, only code 0 with at least one promotion reaches
                    // the mapper; code 0 with none returns an empty list plus the body's message
                    // and code.
                    if (responseCode ==  0 && !data.isNullOrEmpty()) {
                        result =  discoverMapper.toEventPromotionList(data)
                        Observable.just(
                            PromotionsResult(result, null, null)
                        )
                    } else Observable.just(
                        PromotionsResult(
                            result,
                            responseMessage,
                            responseCode
                        )
                    )
                } else {
                    // Non-2xx responses give an empty promotion list, the localized generic error
                    // text and the status code.
                    Observable.just(
                        PromotionsResult(
                            emptyList(),
                            languageUtils.getCurrentLanguageContent().errorSomethingWrong,
                            it.code()
                        )
                    )
                }
            }.onErrorResumeNext { it: Throwable ->
                Observable.error(ErrorMapper.map(it))
            }
    }

    /**
     * Requests a page of recipes through getRecipes for the current country, passing sortType as
     * given, including null.
     */
    override fun fetchOffers(
        sortType: Int?,
        page: Int,
        size: Int
    ): Observable<RecipesResult> {
        return discoverService.getRecipes(
                getAuthToken(),
                getCountryId(),
                sortType,
                page,
                size,
            )
            .flatMap { it: Response<GetRecipeResponse> ->
                if (it.isSuccessful) {
                    val body = it.body()
                    val responseMessage = body?.responseMessage
                    val responseCode = body?.responseCode
                    val data = body?.responsedata
                    var result: List<Recipe> = emptyList()

                    // Only responseCode 0 with a non-empty list is mapped; a null body makes
                    // responseCode null, so the else branch returns an empty list with null
                    // message and code.
                    if (responseCode == 0 && !data.isNullOrEmpty()) {
                        result =  discoverMapper.toRecipeList(data)
                        Observable.just(
                            RecipesResult(result, null, null)
                        )
                    } else Observable.just(
                        RecipesResult(
                            result,
                            responseMessage,
                            responseCode
                        )
                    )
                } else {
                    // A non-2xx status yields an empty recipe list, the localized generic error
                    // text and that status as the error code.
                    Observable.just(
                        RecipesResult(
                            emptyList(),
                            languageUtils.getCurrentLanguageContent().errorSomethingWrong,
                            it.code()
                        )
                    )
                }
            }.onErrorResumeNext { it: Throwable ->
                Observable.error(ErrorMapper.map(it))
            }
    }

    /**
     * Calls getPromotionDetails with promotionId and returns one mapped promotion; like
     * redeemPoints it sends no country id.
     */
    override fun fetchBalance(promotionId: String): Observable<PromotionDetailsResult> {
        return discoverService.getPromotionDetails(getAuthToken(), promotionId)
            .flatMap { it: Response<GetPromotionDetailsResponse> ->
                if (it.isSuccessful) {
                    val body = it.body()
                    val responseMessage = body?.responseMessage
                    val responseCode = body?.responseCode
                    val data = body?.responsedata
                    var result: EventPrmotion? = null

                    // Code 0 with a null responsedata returns a null promotion plus the body's
                    // message and code 0 instead of an error.
                    if (responseCode == 0 && data != null) {
                        result =  discoverMapper.toEventPromotion(data)
                        Observable.just(
                            PromotionDetailsResult(result, null, null)
                        )
                    } else Observable.just(
                        PromotionDetailsResult(
                            result,
                            responseMessage,
                            responseCode
                        )
                    )
                } else {
                    // HTTP failures give null data, the localized generic error text and the
                    // status code, while exceptions thrown by the call bypass this branch and are
                    // turned by ErrorMapper into a stream error.
                    Observable.just(
                        PromotionDetailsResult(
                            null,
                            languageUtils.getCurrentLanguageContent().errorSomethingWrong,
                            it.code()
                        )
                    )
                }
            }.onErrorResumeNext { it: Throwable ->
                Observable.error(ErrorMapper.map(it))
            }
    }
}
