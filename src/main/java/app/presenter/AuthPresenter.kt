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

    fun checkLanguageVersion(): Observable<SplashViewState> {
        return authRepository.refreshToken()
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
        return authRepository.getLoginHistory()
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

    fun registerToken(token: String, diProviderId: Int): Observable<SplashViewState> {
        return authRepository.loginWithToken(token, diProviderId)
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

    private fun buildVersionState(result: CheckLanguageVersionResult): SplashViewState {
        return SplashViewState(
            isNeedUpdate = result.isNeedUpdate ?: false,
            isVersionChecked = true
        )
    }

    private fun buildUserDataState(result: GetDataResult): SplashViewState {
        return if (result.errorMessage.isNullOrEmpty()) {
            SplashViewState(
                isLoggedIn = result.isUserExist ?: false,
                isFirstLaunch = result.isFirstLaunch ?: false
            )
        } else {
            SplashViewState(
                isLoggedIn = result.isUserExist ?: false,
                isFirstLaunch = result.isFirstLaunch ?: false,
                isLoading = false,
                error = Throwable(result.errorMessage)
            )
        }
    }

    private fun buildVerifyState(result: IsVerifyResult): SplashViewState {
        return if (result.isVerify) {
            SplashViewState(
                isNeedVerification = !result.isVerify,
                isVerifyChecked = true
            )
        } else {
            SplashViewState(
                isNeedVerification = !result.isVerify,
                isVerifyChecked = true
            )
        }
    }

    private fun buildAcceptState(result: Boolean): SplashViewState {
        return SplashViewState(
            isAccept = result
        )
    }

    private fun buildCombinedState(values: Pair<Boolean, Boolean>): SplashViewState {
        val (session, notify) = values
        return SplashViewState(
            isLoggedIn = session,
            isFirstLaunch = authRepository.isLoggedIn(),
            isNotificationUpdated = notify
        )
    }

    // A failed version check still lets the flow go on.
    private fun buildVersionErrorStream(error: Throwable): Observable<SplashViewState> {
        return Observable.just(
            SplashViewState(
                isNeedUpdate = false,
                isVersionChecked = true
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
                isAccept = true
            )
        )
    }

    private fun buildCombinedErrorState(error: Throwable): SplashViewState {
        return SplashViewState(
            isLoggedIn = false,
            isFirstLaunch = authRepository.isLoggedIn(),
            isNotificationUpdated = false
        )
    }

    private fun buildErrorState(error: Throwable): SplashViewState {
        return SplashViewState(
            isLoading = false,
            error = error
        )
    }

    private fun idleState(error: Throwable? = null): SplashViewState {
        return SplashViewState(
            error = error
        )
    }

    private fun loadingState(): SplashViewState {
        return SplashViewState(
            isLoading = true
        )
    }
}
