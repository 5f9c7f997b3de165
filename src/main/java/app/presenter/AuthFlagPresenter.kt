/*
 * Passes the given flag straight to the auth API's setRememberMe call, with no stream, scheduler
 * switch or view state involved.
 */
package app.presenter

import app.api.AuthApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler

class AuthFlagPresenter(
    private val authRepository: AuthApi,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

    fun setAuthEnabled(enabled: Boolean) {
        authRepository.setRememberMe(enabled)
    }
}
