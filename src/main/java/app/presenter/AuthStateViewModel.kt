/*
 * Maps the AuthApi session check to ServerMaintenanceViewState: a first state with true in its
 * first slot, then one state per check result, subscribed on the background scheduler and
 * delivered on the main one.
 */
package app.presenter

import app.api.AuthApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.state.maintenance.ServerMaintenanceViewState
import io.reactivex.Observable

class AuthStateViewModel(private val authRepository: AuthApi, mainThread: MainScheduler,
                         backgroundThread: BackgroundScheduler) : BaseViewModel(mainThread,
    backgroundThread) {

    fun observeAuthState(): Observable<ServerMaintenanceViewState> {
        return authRepository.checkSession()
                .map { isAuth -> toAuthState(isAuth) }
                .startWith(ServerMaintenanceViewState(true, null, null))
                .subscribeOn(backgroundThread.scheduler())
                .observeOn(mainThread.scheduler())
    }

    private fun toAuthState(isAuth: Boolean): ServerMaintenanceViewState {

        return if (isAuth) {
            // Only a true result reads getUser; errors from checkSession are not caught here and
            // reach the subscriber.
            ServerMaintenanceViewState(false, null, authRepository.getUser())
        } else {
            ServerMaintenanceViewState(false, null, null)
        }
    }
}
