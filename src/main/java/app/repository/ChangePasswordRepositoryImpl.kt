/*
 * Builds a password change request from the intent's three password fields, sends it with the
 * cached user's access token, and turns the reply into a ChangePasswordResult holding at most one
 * of a success or an error message. Replies that arrive, including non-2xx ones, are mapped in
 * mapChangePasswordResult. Errors raised in the stream are converted through ErrorMapper and
 * re-emitted as errors.
 */
package app.repository

import io.reactivex.Observable
import android.content.Context
import app.api.PasswordApi
import app.error.ErrorMapper
import app.network.services.BookingService
import app.session.UserStatusStore
import com.belvitec.data.delegate.model.request.ChangePasswordRequest
import com.belvitec.data.delegate.model.response.profile.changepassword.ChangePasswordResponse
import com.belvitec.domain.model.profile.ChangePasswordIntent
import com.belvitec.domain.model.profile.ChangePasswordResult
import com.belvitec.domain.utils.LanguageUtils
import retrofit2.Response

class ChangePasswordRepositoryImpl(
    private val context: Context,
    private val changePasswordService: BookingService,
    private val userStatusCache: UserStatusStore,
    private val languageUtils: LanguageUtils
) : PasswordApi {

    override fun changePassword(changePasswordIntent: ChangePasswordIntent): Observable<ChangePasswordResult> {
        val changePasswordRequest = ChangePasswordRequest(
            member_current_password = changePasswordIntent.memberCurrentPassword,
            member_new_password = changePasswordIntent.memberNewPassword,
            member_confirm_password = changePasswordIntent.memberConfirmPassword
        )
        // flatMap turns each HTTP response into a result. onErrorResumeNext only sees errors
        // thrown by the service call or the mapper, not HTTP error statuses.
        return changePasswordService
            .changePassword(resolveAccessToken(), changePasswordRequest)
            .flatMap(this::mapChangePasswordResult)
            .onErrorResumeNext(::toErrorSingle)
    }

    /**
     * A 2xx body with code 0 and message "Success" gives successMessage "Success". A body with
     * code 3 gives that body's message as the error. A missing body leaves both messages null.
     */
    private fun mapChangePasswordResult(httpResponse: Response<*>): Observable<ChangePasswordResult> {
        var errorMessage: String? = null
        var successMessage: String? = null

        if (httpResponse.isSuccessful) {
            // A body of any other type makes this cast throw, and the error then goes to
            // toErrorSingle.
            val changePasswordResponse = httpResponse.body() as ChangePasswordResponse?
            if (changePasswordResponse != null) {
                // A zero response code whose message is not "success" yields neither message
                if (changePasswordResponse.responseCode == 0 && changePasswordResponse.responseMessage.equals("success", ignoreCase = true)) {
                    successMessage = changePasswordResponse.responseMessage
                } else if (changePasswordResponse.responseCode != 0) {
                    errorMessage = changePasswordResponse.responseMessage
                }
            }
        } else {
            // Non-2xx replies get the generic message for the current language, and the HTTP
            // status is not kept.
            errorMessage = languageUtils.currentLanguageContent.errorSomethingWrong
        }

        return Observable.just(ChangePasswordResult(successMessage = successMessage, errorMessage = errorMessage))
    }

    private fun toErrorSingle(error: Throwable): Observable<ChangePasswordResult> {
        return Observable.error(ErrorMapper.map(error))
    }

    private fun resolveAccessToken(): String {
        // Falls back to an empty string when the cached status has no user.
        return userStatusCache.status.user?.accessToken ?: ""
    }
}
