/*
 * Turns profile and auth API calls into streams of ChangeLanguageViewState for a language screen.
 * Each public method maps one API stream to view states through private builders, subscribes on
 * the background scheduler and delivers on the main one. checkVerification, changeLanguage and
 * saveLanguage emit a loading state first. On success, saveLanguage also pushes the request's
 * membership country into membershipCountryUtils. Failure messages fall back to the current
 * language's errorSomethingWrong text.
 */
package app.presenter

import app.api.AuthApi
import app.api.ProfileApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.viewstate.ChangeLanguageViewState
import com.belvitec.domain.model.auth.IsVerifyResult
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.domain.model.profile.ChangeLanguageResult
import com.belvitec.domain.model.request.SaveLanguageRequest
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.domain.utils.MembershipCountryUtils
import io.reactivex.Observable

class LanguagePresenter(
    private val profileRepository: ProfileApi,
    private val authRepository: AuthApi,
    private val languageUtils: LanguageUtils,
    private val membershipCountryUtils: MembershipCountryUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

    /**
     * isLoginUser is true only when both the session check and isLoggedIn() are false; for
     * example, session false with isLoggedIn() true gives isUserExist false, isFirstLaunch true
     * and isLoginUser false. Errors are not handled here and reach the subscriber.
     */
    fun observeLoginStatus(): Observable<ChangeLanguageViewState> {
        return authRepository.checkSession()
            .map { isLoggedIn: Boolean ->
                ChangeLanguageViewState(
                    isUserExist = isLoggedIn,
                    isFirstLaunch = authRepository.isLoggedIn(),
                    isLoginUser = !isLoggedIn && !authRepository.isLoggedIn()
                )
            }
            .cast(ChangeLanguageViewState::class.java)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Emits a loading state first; failures go to buildErrorStream, so the stream then ends
     * normally with its two states instead of an error.
     */
    fun checkVerification(): Observable<ChangeLanguageViewState> {
        return authRepository.fetchTerms()
            .map { result: IsVerifyResult ->
                val errorMsg = result.errorMessage
                // Both branches build the same state, so errorMessage only decides which branch
                // runs: needVerifyEmail is the negation of isVerify and inVerifyEmail is true.
                if (errorMsg.isNullOrEmpty() && result.isVerify) {
                    ChangeLanguageViewState(
                        needVerifyEmail = !result.isVerify,
                        inVerifyEmail = true
                    )
                } else {
                    ChangeLanguageViewState(
                        needVerifyEmail = !result.isVerify,
                        inVerifyEmail = true
                    )
                }
            }
            .startWith(loadingVerifyState())
            .onErrorResumeNext { error: Throwable -> buildErrorStream(error) }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * The loading state comes before the result; onErrorReturn sits after startWith, so a failure
     * yields one state from buildErrorState and the stream completes.
     */
    fun changeLanguage(languageId: Int, requestTime: String): Observable<ChangeLanguageViewState> {
        return profileRepository.changeLanguage(ChangeLanguageIntent(languageId, requestTime))
            .map { result: ChangeLanguageResult -> buildChangeLanguageState(result) }
                .startWith(loadingLanguageState())
            .onErrorReturn { error: Throwable -> buildErrorState(error) }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun saveLanguage(request: SaveLanguageRequest): Observable<ChangeLanguageViewState> {
        // No error handler is attached, so a failed update reaches the subscriber as an error
        // after the loading state.
        return profileRepository.updateLanguage(request.language)
            .map { isSuccess -> buildSaveLanguageState(request, isSuccess) }
                .startWith(loadingSaveLanguageState())
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    // Emits the error state first, then a state with the error cleared.
    private fun buildErrorStream(error: Throwable): Observable<ChangeLanguageViewState> {
        return Observable.just(idleState())
            .startWith(
                idleState(error = error)
            )
    }

    private fun buildChangeLanguageState(result: ChangeLanguageResult): ChangeLanguageViewState {
        // On failure, a null errorMessage falls back to the current language's errorSomethingWrong
        // text; an empty message is kept as it is, unlike the isNullOrEmpty check in
        // checkVerification.
        return if (result.isSuccess) {
            ChangeLanguageViewState(
                changeLanguageApiSuccess = result.isSuccess,
                showLoading = false
            )
        } else {
            ChangeLanguageViewState(
                changeLanguageApiFail = true,
                showLoading = false,
                showError = Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                )
            )
        }
    }

    private fun buildSaveLanguageState(request: SaveLanguageRequest, isSuccess: Boolean): ChangeLanguageViewState {
        return if (isSuccess) {
            // The membership country is updated inside map, so this side effect runs on the thread
            // emitting the update result and only when isSuccess is true.
            membershipCountryUtils.update(request.membershipCountry)
            ChangeLanguageViewState(
                saveLanguageSuccess = isSuccess
            )
        } else {
            ChangeLanguageViewState(
                showLoading = false
            )
        }
    }

    /**
     * localizedMessage may be null, in which case the localized generic error text is used
     * instead.
     */
    private fun buildErrorState(error: Throwable): ChangeLanguageViewState {
        return ChangeLanguageViewState(
            changeLanguageApiFail = true,
            showLoading = false,
            showError = Throwable(
                error.localizedMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
            )
        )
    }

    private fun idleState(error: Throwable? = null): ChangeLanguageViewState {
        return ChangeLanguageViewState(
            showError = error
        )
    }

    private fun loadingLanguageState(): ChangeLanguageViewState {
        return ChangeLanguageViewState(
            showLoading = true
        )
    }

    private fun loadingSaveLanguageState(): ChangeLanguageViewState {
        return ChangeLanguageViewState(
            showLoading = true
        )
    }

    private fun loadingVerifyState(): ChangeLanguageViewState {
        return ChangeLanguageViewState(
            showLoading = true
        )
    }
}
