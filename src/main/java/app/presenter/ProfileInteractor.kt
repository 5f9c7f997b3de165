/*
 * Turns profile and auth repository calls into streams of OnboardSgViewState. Each public method
 * maps every result of one repository Observable through a private helper. It subscribes on the
 * background scheduler and delivers on the main scheduler; both schedulers come from
 * BaseViewModel. All methods except observeMembership emit a loading state first through
 * startWith. Error handling differs: changeLanguage and checkVerification turn errors into states,
 * while updateMembershipCountry and observeMembership pass errors to the subscriber as onError.
 */
package app.presenter

import app.api.AuthApi
import app.api.ProfileApi
import app.state.onboard.OnboardSgViewState
import com.belvitec.domain.model.auth.IsVerifyResult
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.domain.model.profile.ChangeLanguageResult
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.domain.utils.MembershipCountryUtils
import io.reactivex.Observable
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler

class ProfileInteractor constructor(private val profileRepository: ProfileApi,
                                    private val authRepository: AuthApi,
                                    private val languageUtils: LanguageUtils,
                                    private val membershipCountryUtils: MembershipCountryUtils,
                                    mainThread: MainScheduler,
                                    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread = mainThread, backgroundThread = backgroundThread) {

    /**
     * Only languageId reaches the repository, and countryId is used locally once that call
     * succeeds. With no onErrorReturn here, a failed updateLanguage call reaches the subscriber as
     * onError, right after the loading state.
     */
    fun updateMembershipCountry(languageId: Int, countryId: Int): Observable<OnboardSgViewState> {
        return profileRepository.updateLanguage(languageId)
            .map<OnboardSgViewState> { success -> toCountryUpdateState(countryId, success) }
            .startWith(OnboardSgViewState(showLoading = true))
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    /**
     * membershipCountryUtils.update runs before the state is built, once for each true value
     * emitted. So saveLanguageSuccess is always true here, and a false result only clears loading
     * without setting any failure flag.
     */
    private fun toCountryUpdateState(countryId: Int, success: Boolean): OnboardSgViewState {
        return if (success) {
            membershipCountryUtils.update(countryId)
            OnboardSgViewState(
                saveLanguageSuccess = success
            )
        } else {
            OnboardSgViewState(showLoading = false)
        }
    }

    /**
     * onErrorReturn comes after startWith, so a failed call yields the loading state, then one
     * fail state, and then the stream completes.
     */
    fun changeLanguage(languageId: Int, requestTime: String): Observable<OnboardSgViewState> {
        return profileRepository.changeLanguage(ChangeLanguageIntent(languageId, requestTime))
            .map(this::toLanguageState)
            .startWith(OnboardSgViewState(showLoading = true))
            .onErrorReturn(this::toLanguageErrorState)
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    private fun toLanguageState(result: ChangeLanguageResult): OnboardSgViewState {
        // Both a false isSuccess and a thrown error set changeLanguageApiFail and clear loading.
        return if (result.isSuccess) {
            OnboardSgViewState(
                changeLanguageApiSuccess = result.isSuccess,
                showLoading = false
            )
        } else {
            // The fallback text is used only when errorMessage is null. An empty message is
            // wrapped as it is.
            OnboardSgViewState(
                changeLanguageApiFail = true,
                showLoading = false,
                showError = Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                )
            )
        }
    }

    /**
     * Only localizedMessage, or the fallback text when it is null, goes into a new Throwable. The
     * original error's type and stack trace do not reach the view.
     */
    private fun toLanguageErrorState(error: Throwable): OnboardSgViewState {
        return OnboardSgViewState(
            changeLanguageApiFail = true,
            showLoading = false,
            showError = Throwable(
                error.localizedMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
            )
        )
    }

    fun observeMembership(): Observable<OnboardSgViewState> {
        return authRepository.checkSession()
            .map(this::toMembershipState)
            .cast(OnboardSgViewState::class.java)
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    /**
     * For example, checkSession false with no login gives isUserExist false, isFirstLaunch false
     * and isLoginUser true. When checkSession is true, isLoginUser is false and isFirstLaunch
     * mirrors isLoggedIn.
     */
    private fun toMembershipState(isMember: Boolean): OnboardSgViewState {
        // isLoggedIn is read twice while mapping. isLoginUser is true only when checkSession
        // returned false and no account is logged in.
        return OnboardSgViewState(isUserExist = isMember, isFirstLaunch = authRepository.isLoggedIn(), isLoginUser = !isMember && !authRepository.isLoggedIn())
    }

    /**
     * On error, the replacement stream first emits showError = error and then showError = null, so
     * the error is reported once and then cleared. Neither of these states sets showLoading.
     */
    fun checkVerification(): Observable<OnboardSgViewState> {
        return authRepository.fetchTerms()
            .map(this::toVerifyState)
            .startWith(OnboardSgViewState(showLoading = true))
            .onErrorResumeNext { error: Throwable ->
                Observable.just(OnboardSgViewState(showError = null)).startWith(
                    OnboardSgViewState(
                        showError = error
                    )
                )
            }
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    private fun toVerifyState(result: IsVerifyResult): OnboardSgViewState {
        // needVerifyEmail holds the inverse of isVerify. inVerifyEmail is true for
        // every result, including one that carries an error message.
        return if (result.errorMessage.isNullOrEmpty() && result.isVerify) {
            OnboardSgViewState(
                needVerifyEmail = !result.isVerify,
                inVerifyEmail = true,
                showLoading = false
            )
        } else {
            OnboardSgViewState(
                needVerifyEmail = !result.isVerify,
                inVerifyEmail = true,
                showLoading = false
            )
        }
    }
}
