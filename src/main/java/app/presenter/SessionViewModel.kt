/*
 * Checks whether a session is active and maps the boolean answer into a maintenance view state.
 * Before the check, the stream emits a state built with true as its first argument, then one
 * mapped state. It subscribes on the background scheduler and delivers on the main one. Without
 * error mapping, a failure reaches the subscriber as an error signal.
 */
package app.presenter

import app.api.AuthApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.state.maintenance.MaintenanceViewState
import io.reactivex.Observable

class SessionViewModel(
    private val authRepository: AuthApi,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(
    mainThread,
    backgroundThread
) {

  // *******************************************************************->>
  // region Public function
  // ********************************************************************>>

  // -----------------------
  // Auth state
  // -----------------------

  fun checkSession():
      Observable<MaintenanceViewState> =
      authRepository.checkSession()
          .map { it.toSessionState() }
          .startWith(MaintenanceViewState(true))
          .subscribeOn(backgroundThread.get())
          .observeOn(mainThread.get())

  // ********************************************************************************>>
  // Public function region
  // ********************************************************************************<<

  // *******************************************************************->>
  // region Extension function
  // ********************************************************************>>

  private fun Boolean.toSessionState(): MaintenanceViewState {
    // A true result reads authRepository.user at mapping time, after the check has finished. A
    // false result emits showLoading false with no user data.
    return if (this) {
      MaintenanceViewState(
          getUserData = authRepository.user
      )

    } else {
      MaintenanceViewState(
          showLoading = false,
          getUserData = null
      )
    }
  }

  // endregion Extension Function
  // ********************************************************************************>>

}
