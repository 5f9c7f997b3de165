/*
 * Implements SurveyApi: fetchSurveys serves the MetaData cached in PreferenceManager, and
 * submitForm posts a FeedbackRequest through ReviewService. The request carries the stored user's
 * token, or a guest token built from the saved language and country. toFeedbackResult converts the
 * Response into a FeedbackResult, and ErrorMapper.map replaces transport errors. A server
 * rejection arrives as a FeedbackResult with isSuccess false rather than as a stream error.
 */
package app.repository

import android.content.Context
import app.api.SurveyApi
import app.error.ErrorMapper
import app.datasource.PreferenceManager
import app.network.services.ReviewService
import com.belvitec.data.delegate.model.request.FeedbackRequest
import com.belvitec.data.delegate.model.response.profile.feedback.FeedbackResponse
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.profile.FeedbackResult
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import retrofit2.Response

class FeedbackRepositoryImpl(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
    private val feedbackService: ReviewService,
    private val languageUtils: LanguageUtils
) : SurveyApi {

    // Uses the signed-in user's token, or a guest token when there is none
    private fun loadAccessToken(): String {
        val storedUser = preferenceManager.user
        val cachedAccessToken = storedUser?.accessToken
        if (cachedAccessToken != null) return cachedAccessToken
        // Missing language and country fall back to UNSELECTED and SINGAPORE before the guest
        // token is generated.
        val languageValue = preferenceManager.languageId ?: LanguageType.UNSELECTED.value
        val countryValue =
            preferenceManager.membershipCountryId ?: MembershipCountryType.SINGAPORE.value
        return GuestTokenUtils.generateGuestToken(languageValue, countryValue)
    }
    /**
     * fromCallable defers the read to subscription, so each subscriber sees the current metaData.
     * When none is stored, the stream fails with a plain Throwable that does not pass through
     * ErrorMapper.
     */
    override fun fetchSurveys(): Observable<MetaData> {
        return Observable.fromCallable {
            preferenceManager.metaData ?: throw Throwable("No meta data")
        }
    }

    /**
     * Arguments are copied into FeedbackRequest field by field, with evaluation filling
     * country_id. The token is resolved when this method is called.
     */
    override fun submitForm(
            email: String,
            first_name: String,
            last_name: String,
            evaluation: Int,
            outlet_id: String,
            feedback_subject_id: String,
            comment: String
    ): Observable<FeedbackResult> =
            feedbackService
                    .submitFeedback(
                            token = loadAccessToken(),
                        feedbackRequest =
                            FeedbackRequest(
                                    email = email,
                                    first_name = first_name,
                                    last_name = last_name,
                                    country_id = evaluation,
                                    outlet_id = outlet_id,
                                    feedback_subject_id = feedback_subject_id,
                                    comment = comment
                            )
                    )
                    .flatMap { response -> response.toFeedbackResult() }
                    .onErrorResumeNext { error: Throwable -> Observable.error(ErrorMapper.map(error)) }

    /**
     * isSuccess is true only when the HTTP call succeeds, the body exists, responseCode is 0 and
     * responseMessage equals "Success" exactly, case included. Code 0 with any other message, or
     * an empty body, yields false with no errorMessage. A nonzero code yields false with the
     * server's message.
     */
    private fun Response<FeedbackResponse>.toFeedbackResult() =
            let { response ->
                var success = false
                var reason: String? = null
                if (response.isSuccessful) {
                    response.body()?.run {
                        when (responseCode) {
                            0 -> {
                                if (responseMessage == "Success") {
                                    success = true
                                }
                            }
                            else -> {
                                reason = responseMessage
                            }
                        }
                    }
                } else {
                    // A non-2xx status reports the localized generic error text, not any server
                    // message.
                    reason = languageUtils.currentLanguageContent.errorSomethingWrong
                }
                Observable.just(FeedbackResult(isSuccess = success, errorMessage = reason))
            }
}
