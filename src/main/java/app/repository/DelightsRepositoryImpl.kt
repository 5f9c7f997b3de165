/*
 * Implements MemberApi over PaymentService to list delights, fetch one reward's details and
 * exchange a reward. Each public call builds the service request, flatMaps the Retrofit Response
 * through a private converter into a domain result, and swaps any stream error for the one
 * ErrorMapper.map returns. Server rejections and non-2xx statuses are carried as reason and code
 * fields inside the result. The token comes from PreferenceManager, the user and country from
 * UserStatusStore, and a successful exchange writes the new balance back into that store.
 */
package app.repository

import app.api.MemberApi
import app.error.ErrorMapper
import app.mapper.DelightsMapper
import app.datasource.PreferenceManager
import app.network.services.PaymentService
import app.session.UserStatusStore
import com.belvitec.data.delegate.model.request.ExchangedRewardRequest
import com.belvitec.data.delegate.model.response.delights.ExchangedRewardResponse
import com.belvitec.data.delegate.model.response.delights.GetDelightDetailsResponse
import com.belvitec.data.delegate.model.response.delights.GetDelightsResponse
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.delights.ExchangeRewardResult
import com.belvitec.domain.model.delights.GetDelightDetailsResult
import com.belvitec.domain.model.delights.GetDelightsResult
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import retrofit2.Response
import java.util.ArrayList

class DelightsRepositoryImpl(
    private val delightsMapper: DelightsMapper,
    private val delightsService: PaymentService,
    private val userStatusCache: UserStatusStore,
    private val preferenceManager: PreferenceManager,
    private val languageUtils: LanguageUtils
) : MemberApi {
    /**
     * Every filter argument is passed through unchanged, null lists included. The token and
     * country id are read when this method is called, not when the Observable is subscribed, so
     * resubscribing the same Observable reuses them.
     */
    override fun updateMember(
            isFirstClick: Boolean,
            categoryId: ArrayList<String>?,
            memberEarNo: ArrayList<String>?,
            memberDobStart: ArrayList<Int>?,
            filterType: Int?,
            orderBy: Int,
            offSet: Int,
    ): Observable<GetDelightsResult> =
            delightsService
                    .getDelights(
                            loadAccessToken(),
                            loadCountryId(),
                            isFirstClick,
                            categoryId,
                            memberEarNo,
                            memberDobStart,
                            filterType,
                            orderBy,
                            offSet,
                    )
            .flatMap { response -> response.toGetDelightsResult() }
            .onErrorResumeNext { error: Throwable ->
                Observable.error(
                    ErrorMapper.map(error)
                )
            }

    /**
     * Requires a user in UserStatusStore, because getMember() is dereferenced with !!. With no
     * user, a NullPointerException is thrown directly from this call, before any Observable exists
     * and outside onErrorResumeNext. It sends that user's own token with no guest fallback, and
     * passes noOfPoints as reward_type and pointsPerUnit as exchanged_dMile_amount.
     */
    override fun fetchMemberPoints(
            rewardId: String,
            noOfPoints: Int,
            pointsPerUnit: Int,
    ): Observable<ExchangeRewardResult> =
            getMember()!!.let { membership ->
                delightsService
                    .exchangeReward(
                            membership.accessToken,
                            ExchangedRewardRequest(
                                    reward_id = rewardId,
                                    reward_type = noOfPoints,
                                    exchanged_dMile_amount = pointsPerUnit
                            )
                    )
                    .flatMap { response -> response.toExchangeRewardResult() }
                    .onErrorResumeNext { error: Throwable ->
                        Observable.error(
                            ErrorMapper.map(error)
                        )
                    }
            }

    /**
     * Uses loadAccessToken, so unlike fetchMemberPoints it also works with a guest token.
     */
    override fun fetchMemberById(rewardId: String): Observable<GetDelightDetailsResult> =
            delightsService
                    .getRewardDetails(loadAccessToken(), rewardId)
                    .flatMap { response -> response.toGetDelightDetailsResult() }
                    .onErrorResumeNext { error: Throwable ->
                        Observable.error(
                            ErrorMapper.map(error)
                        )
                    }

    /**
     * Reads the session cache, which is a different source from the preferenceManager.user that
     * loadAccessToken consults.
     */
    override fun getMember(): User? = userStatusCache.status.user

    // Uses the signed-in user's token, or a guest token when there is none
    private fun loadAccessToken(): String {
        val storedUser = preferenceManager.user
        val cachedAccessToken = storedUser?.accessToken
        if (cachedAccessToken != null) return cachedAccessToken
        // With no stored token, a missing language id falls back to LanguageType.UNSELECTED and a
        // missing membership country falls back to MembershipCountryType.SINGAPORE.
        val languageValue = preferenceManager.languageId ?: LanguageType.UNSELECTED.value
        val countryValue =
            preferenceManager.membershipCountryId ?: MembershipCountryType.SINGAPORE.value
        return GuestTokenUtils.generateGuestToken(languageValue, countryValue)
    }

    /**
     * Falls back to 1 when there is no cached user or no countryIdValue. For example, a user with
     * countryIdValue 3 yields "3" and a guest yields "1".
     */
    private fun loadCountryId(): String = (userStatusCache.status.user?.countryIdValue ?: 1).toString()

    /**
     * There are four outcomes. An HTTP success with responseCode 0 and data gives mapped delights,
     * code 0 and no reason. A server rejection gives null delights with the body's code and
     * message. An empty body leaves all three fields null. A non-2xx status gives the HTTP code
     * with the localized generic error text.
     */
    private fun Response<GetDelightsResponse>.toGetDelightsResult() =
            let { response ->
                var reason: String? = null
                var code: Int? = null
                val delights =
                        if (response.isSuccessful) {
                            response.body()?.run {
                                if (responseCode == 0 &&
                                    responsedata != null
                                ) {
                                    code = responseCode
                                    delightsMapper.mapDelight(responsedata)
                                } else {
                                    reason = responseMessage
                                    code = responseCode
                                    null
                                }
                            }
                        } else {
                            // The HTTP status, for example 500, lands in the same code field that
                            // server response codes use.
                            code = response.code()
                            reason = languageUtils.currentLanguageContent.errorSomethingWrong
                            null
                        }

                Observable.just(GetDelightsResult(delights, reason, code))
            }

    /**
     * Follows the same rules as toGetDelightsResult but carries no code. A rejection keeps only
     * responseMessage, and an empty body leaves both rewards and reason null.
     */
    private fun Response<GetDelightDetailsResponse>.toGetDelightDetailsResult() =
            let { response ->
                var reason: String? = null
                val rewards =
                        if (response.isSuccessful) {
                            response.body()?.run {
                                if (responseCode == 0 &&
                                    responsedata != null
                                ) {
                                    delightsMapper.mapReward(responsedata)
                                } else {
                                    reason = responseMessage
                                    null
                                }
                            }
                        } else {
                            reason = languageUtils.currentLanguageContent.errorSomethingWrong
                            null
                        }

                Observable.just(GetDelightDetailsResult(rewards, reason))
            }

    /**
     * Follows the same rules as toGetDelightsResult, but ExchangeRewardResult takes its arguments
     * in the order (reward, code, reason).
     */
    private fun Response<ExchangedRewardResponse>.toExchangeRewardResult() =
            let { response ->
                var reason: String? = null
                var code: Int? = null
                val reward =
                        if (response.isSuccessful) {
                            response.body()?.run {
                                if (responseCode == 0 &&
                                    responsedata != null
                                ) {
                                    // Keep the cached galbeVex balance in sync
                                    responsedata.galbeVex_balance?.toInt()?.let {
                                        // Runs inside flatMap before the result is emitted, and
                                        // only on code 0 with data present. It is skipped when the
                                        // balance field is null.
                                        userStatusCache.updateLevel(it)
                                    }
                                    delightsMapper.mapExchangedReward(responsedata)
                                } else {
                                    reason = responseMessage
                                    code = responseCode
                                    null
                                }
                            }
                        } else {
                            code = response.code()
                            reason = languageUtils.currentLanguageContent.errorSomethingWrong
                            null
                        }

                Observable.just(ExchangeRewardResult(reward, code, reason))
            }
}
