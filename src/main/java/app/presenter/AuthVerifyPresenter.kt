/*
 * Turns AuthApi calls into streams of VerifyEmailViewState for a session check, QR code
 * verification, an email resend and an initial state. Each stream prepends a loading state with
 * startWith, subscribes on the background scheduler and delivers on the main scheduler. The QR and
 * resend streams judge their result objects by the same success rule, and they replace a failed
 * call with an error state followed by a cleared one.
 */
package app.presenter

import app.api.AuthApi
import app.auth.viewstate.VerifyEmailViewState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import com.belvitec.domain.model.auth.QrVerifyResult
import com.belvitec.domain.model.auth.ResendEmailResult
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable

/**
 * Holds no state beyond its dependencies, and each public method returns a new Observable for the
 * caller to subscribe to.
 */
class AuthVerifyPresenter(
    private val authRepository: AuthApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {
    /**
     * currentUser is read only when the session check reports signed in. That branch leaves
     * showLoading at the state's default, while the signed-out branch sets it to false with no
     * user.
     */
    fun observeAuthStatus(): Observable<VerifyEmailViewState> = authRepository.checkSession()
        .map { isSignedIn ->
            if (isSignedIn) {
                VerifyEmailViewState(
                    getUserData = authRepository.currentUser
                )
            } else {
                VerifyEmailViewState(
                    showLoading = false,
                    getUserData = null
                )
            }
        }
        .startWith(VerifyEmailViewState(showLoading = true))
        .subscribeOn(backgroundThread.scheduler())
        .observeOn(mainThread.scheduler())


    // Verify QR code
    fun verifyQrCode(qrCode: String): Observable<VerifyEmailViewState> =
        authRepository.loginWithToken(qrCode)
            .map { result -> result.toQrVerifyState() }
            .startWith(VerifyEmailViewState(showLoading = true))
            .onErrorResumeNext { t: Throwable -> t.qrErrorFlow() }
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())

    /**
     * startWith sits before onErrorResumeNext, so loading is emitted first and a failure appends
     * the error flow after it, giving loading, then the error, then the cleared error.
     */
    fun resendEmail(): Observable<VerifyEmailViewState> = authRepository.resendCode()
        .map { result -> result.toResendState() }
        .startWith(VerifyEmailViewState(showLoading = true))
        .onErrorResumeNext { t: Throwable -> t.resendErrorFlow() }
        .subscribeOn(backgroundThread.scheduler())
        .observeOn(mainThread.scheduler())

    /**
     * Observable.just takes a value that is already computed, so hasPin is read once on the
     * caller's thread when this method runs. The schedulers only move the single emission.
     */
    fun getInitialState(): Observable<VerifyEmailViewState> =
        Observable.just(
            VerifyEmailViewState(
                resetUserDataSuccess = authRepository.hasPin
            )
        )
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())

    private fun QrVerifyResult.toQrVerifyState(): VerifyEmailViewState {
        // Success needs both a null or empty errorMessage and a true flag, so a message paired
        // with a true flag still counts as failure. The localized fallback text is used only when
        // errorMessage is null.
        return if (errorMessage.isNullOrEmpty() && isQrVerifySuccess) {
            VerifyEmailViewState(isQRVerifySuccess = isQrVerifySuccess)
        } else {
            VerifyEmailViewState(
                showError = Throwable(
                    errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                )
            )
        }
    }

    /**
     * startWith puts the error first, so the view receives showError = this and then a state with
     * showError = null.
     */
    private fun Throwable.qrErrorFlow(): Observable<VerifyEmailViewState> =
        Observable.just(
            VerifyEmailViewState(showError = null)
        )
            .startWith(
                VerifyEmailViewState(
                    showError = this
                )
            )

    private fun ResendEmailResult.toResendState(): VerifyEmailViewState {
        return if (errorMessage.isNullOrEmpty() && resendEmailSuccess) {
            VerifyEmailViewState(
                resendEmailSuccess = resendEmailSuccess
            )
        } else {
            VerifyEmailViewState(
                showError = Throwable(
                    errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                )
            )
        }
    }

    private fun Throwable.resendErrorFlow(): Observable<VerifyEmailViewState> =
        Observable.just(
            VerifyEmailViewState(showError = null)
        ).startWith(
            VerifyEmailViewState(
                showError = this
            )
        )

}
