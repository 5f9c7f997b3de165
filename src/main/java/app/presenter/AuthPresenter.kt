/*
 * Turns auth API calls into streams of SplashViewState for a splash screen. Each public method
 * takes one API stream, or two zipped ones in loadCombinedState, and maps every result through a
 * private builder. It replaces failures with error states, runs the work on the background
 * scheduler and delivers on the main one. getUserData and verifyUser prepend a loading state, so a
 * subscriber sees loading first and then either a result or an error state. The presenter keeps no
 * state between calls.
 */
package app.presenter

import app.api.AuthApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.auth.viewstate.SplashViewState
import com.belvitec.domain.model.auth.CheckLanguageVersionResult
import com.belvitec.domain.model.auth.GetDataResult
import com.belvitec.domain.model.auth.IsVerifyResult
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class AuthPresenter(
    private val authRepository: AuthApi,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

    /**
     * Failures end in one fallback state marked as checked, so the subscriber never receives an
     * error from this stream.
     */
    fun checkLanguageVersion(): Observable<SplashViewState> {
        return authRepository.getLoginHistory()
            .map { result: CheckLanguageVersionResult ->
                buildVersionState(result)
            }
            .onErrorResumeNext { error: Throwable ->
                buildVersionErrorStream(error)
            }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun getUserData(): Observable<SplashViewState> {
        // startWith sits before the error handler, so the loading state is emitted first;
        // onErrorReturn then swaps any later failure for a single error state and completes.
        return authRepository.refreshToken()
            .map { result: GetDataResult ->
                buildUserDataState(result)
            }
            .startWith(loadingState())
            .onErrorReturn { error: Throwable ->
                buildErrorState(error)
            }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun verifyUser(): Observable<SplashViewState> {
        return authRepository.fetchTerms()
            .map { result: IsVerifyResult ->
                buildVerifyState(result)
            }
            .startWith(loadingState())
            .onErrorResumeNext { error: Throwable ->
                buildVerifyErrorStream(error)
            }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * There is no loading state here: the stream emits only the mapped Boolean result or, on
     * failure, one state with isUpdateTokenSuccess false and the error in showError.
     */
    fun registerToken(token: String, diProviderId: Int): Observable<SplashViewState> {
        return authRepository.requestOtp(token, diProviderId)
            .map { result: Boolean ->
                buildAcceptState(result)
            }
            .onErrorResumeNext { error: Throwable ->
                buildAcceptErrorStream(error)
            }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun loadCombinedState(fcmToken: Boolean): Observable<SplashViewState> {
        // zip pairs the first session value with the first notification value, so nothing is
        // emitted until both have produced one; an error from either source ends the stream with
        // the state from buildCombinedErrorState.
        return Observables
            .zip(authRepository.checkSession(), authRepository.updateNotifications(fcmToken))
            .map { values: Pair<Boolean, Boolean> ->
                buildCombinedState(values)
            }
            .onErrorReturn { error: Throwable ->
                buildCombinedErrorState(error)
            }
            .cast(SplashViewState::class.java)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * A null isNeedUpdate counts as no change; the version is marked checked in every case.
     */
    private fun buildVersionState(result: CheckLanguageVersionResult): SplashViewState {
        return SplashViewState(
            isLanguageVersionChanged = result.isNeedUpdate ?: false,
            isLanguageVersionChecked = true
        )
    }

    private fun buildUserDataState(result: GetDataResult): SplashViewState {
        // isNullOrEmpty treats an empty message like a missing one, so errorMessage "" still
        // builds the plain state; any other text is wrapped in a Throwable and shown, with loading
        // turned off.
        return if (result.errorMessage.isNullOrEmpty()) {
            SplashViewState(
                isUserExist = result.isUserExist ?: false,
                isFirstLaunch = result.isFirstLaunch ?: false
            )
        } else {
            SplashViewState(
                isUserExist = result.isUserExist ?: false,
                isFirstLaunch = result.isFirstLaunch ?: false,
                showLoading = false,
                showError = Throwable(result.errorMessage)
            )
        }
    }

    private fun buildVerifyState(result: IsVerifyResult): SplashViewState {
        // Both branches build the same state: needVerifyEmail is the negation of isVerify and
        // inVerifyEmail is true, so isVerify false gives needVerifyEmail true.
        return if (result.isVerify) {
            SplashViewState(
                needVerifyEmail = !result.isVerify,
                inVerifyEmail = true
            )
        } else {
            SplashViewState(
                needVerifyEmail = !result.isVerify,
                inVerifyEmail = true
            )
        }
    }

    private fun buildAcceptState(result: Boolean): SplashViewState {
        return SplashViewState(
            isUpdateTokenSuccess = result
        )
    }

    private fun buildCombinedState(values: Pair<Boolean, Boolean>): SplashViewState {
        // session goes to isUserExist and notify to isLanguageSelected, while isFirstLaunch comes
        // from a fresh isLoggedIn() call made while mapping.
        val (session, notify) = values
        return SplashViewState(
            isUserExist = session,
            isFirstLaunch = authRepository.isLoggedIn(),
            isLanguageSelected = notify
        )
    }

    // A failed version check still lets the flow go on.
    private fun buildVersionErrorStream(error: Throwable): Observable<SplashViewState> {
        // The error itself is dropped; the state matches a successful result whose isNeedUpdate is
        // null or false.
        return Observable.just(
            SplashViewState(
                isLanguageVersionChanged = false,
                isLanguageVersionChecked = true
            )
        )
    }

    // Emits the error state first, then a state with the error cleared.
    private fun buildVerifyErrorStream(error: Throwable): Observable<SplashViewState> {
        return Observable.just(idleState())
            .startWith(
                idleState(error = error)
            )
    }

    private fun buildAcceptErrorStream(error: Throwable): Observable<SplashViewState> {
        return Observable.just(
            SplashViewState(
                isUpdateTokenSuccess = false,
                showError = error
            )
        )
    }

    private fun buildCombinedErrorState(error: Throwable): SplashViewState {
        // The error is not passed on; the session and language flags fall back to false, while
        // isFirstLaunch still reflects isLoggedIn().
        return SplashViewState(
            isUserExist = false,
            isFirstLaunch = authRepository.isLoggedIn(),
            isLanguageSelected = false
        )
    }

    private fun buildErrorState(error: Throwable): SplashViewState {
        return SplashViewState(
            showLoading = false,
            showError = error
        )
    }

    /**
     * With no argument this yields a state whose showError is null, which clears the error shown
     * just before it in the verify error stream.
     */
    private fun idleState(error: Throwable? = null): SplashViewState {
        return SplashViewState(
            showError = error
        )
    }

    private fun loadingState(): SplashViewState {
        return SplashViewState(
            showLoading = true
        )
    }
}
