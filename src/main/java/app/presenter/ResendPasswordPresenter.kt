/*
 * Resends a password email by passing the address to AuthApi.login and turning the
 * ResendEmailSetPwdResult into VerifyPasswordViewState values. The view gets loading first, then
 * success or an error; the work runs on the background scheduler and results arrive on the main
 * one.
 */
package app.presenter

import app.api.AuthApi
import app.auth.viewstate.VerifyPasswordViewState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import com.belvitec.domain.model.auth.ResendEmailSetPwdResult
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable

class ResendPasswordPresenter(
    private val authRepository: AuthApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

    fun resendPasswordEmail(
        email: String
    ): Observable<VerifyPasswordViewState> = authRepository
        .login(email)
        .map { result -> result.toResendState() }
        .startWith(VerifyPasswordViewState(showLoading = true))
        .onErrorResumeNext { t: Throwable -> t.resendErrorFlow() }
        .subscribeOn(backgroundThread.scheduler())
        .observeOn(mainThread.scheduler())


    /**
     * Success needs both a null or empty errorMessage and a true resendEmailSuccess. Otherwise the
     * message, or the localized fallback when it is null, becomes the error.
     */
    private fun ResendEmailSetPwdResult.toResendState(): VerifyPasswordViewState {
        return if (errorMessage.isNullOrEmpty() && resendEmailSuccess) {
            VerifyPasswordViewState(resendEmailSuccess = resendEmailSuccess)
        } else {
            VerifyPasswordViewState(
                showError = Throwable(
                    errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                )
            )
        }
    }

    /**
     * Emits the error first, then a state with showError = null, and then completes.
     */
    private fun Throwable.resendErrorFlow(): Observable<VerifyPasswordViewState> {
        return Observable.just(VerifyPasswordViewState(showError = null))
            .startWith(VerifyPasswordViewState(showError = this))
    }
}
