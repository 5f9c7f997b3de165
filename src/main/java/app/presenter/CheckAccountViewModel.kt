/*
 * Drives an email-entry step that asks the server about an account and chooses which screen
 * follows. updateEmail stores the typed address and reports whether the continue button is
 * enabled. checkAccount and the error mapping reuse that stored address for the same flag, not the
 * address passed to the call. loadSavedEmail emits a previously used address to prefill the field.
 * All streams subscribe on the background scheduler and deliver on the main one.
 */
package app.presenter

import app.api.AuthApi
import app.auth.viewstate.CheckAccountViewState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.util.EmailValidator
import com.belvitec.domain.model.auth.CheckAccountResult
import io.reactivex.Observable

class CheckAccountViewModel(
    private val authRepository: AuthApi,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(
    mainThread,
    backgroundThread
) {

  /**
   * This is set only by updateEmail and is null until then, which keeps the button disabled.
   */
  private var email: String? = null

  /**
   * Emits a loading state with every screen hidden, then one state chosen from the result. A
   * failure becomes one state that carries the error with every screen hidden, and the stream then
   * completes.
   */
  fun checkAccount(email: String): Observable<CheckAccountViewState> =
      authRepository.socialLogin(email)
          .map { it.toCheckAccountState() }
          .startWith(
              CheckAccountViewState(
                  showLoading = true,
                  showLogin = false,
                  showRegistration = false,
                  showSetPasswordScreen = false,
                  emailButtonEnabled = isEmailValid()
              )
          )
          .onErrorReturn { it.toErrorState() }
          .subscribeOn(backgroundThread.get())
          .observeOn(mainThread.get())
  
  /**
   * There is no startWith or error mapping, so this emits only the fetched address, and any
   * failure reaches the subscriber as an error signal.
   */
  fun loadSavedEmail():
          Observable<CheckAccountViewState> =
          authRepository.fetchProfile()
                  .map { it.toEmailState() }
                  .subscribeOn(backgroundThread.get())
                  .observeOn(mainThread.get())

  fun updateEmail(email: String):
      Observable<CheckAccountViewState> {
    this.email = email
    return Observable.just(
        CheckAccountViewState(
            emailButtonEnabled = isEmailValid()
        )
    )
        .subscribeOn(backgroundThread.get())
        .observeOn(mainThread.get())
  }


  // *******************************************************************->>
  // region CheckAccount Validations
  // ********************************************************************>>
  private fun isEmailValid() =
      if (email.isNullOrEmpty() || !EmailValidator.isValid(email.orEmpty())) {
        false
      } else {
        true
      }

  // endregion CheckAccount Validations
  // ********************************************************************************>>

  // *******************************************************************->>
  // region Extension Function
  // ********************************************************************>>

  private fun CheckAccountResult.toCheckAccountState(): CheckAccountViewState {
    val emailValue = this.email
    // The cases are tried in order. A returned email means login; without one, any error code
    // except 4003 means registration, and 4003 means the set-password screen. For example, no
    // email and code 4003 gives showSetPasswordScreen true.
    return when {
      !emailValue.isNullOrEmpty() -> CheckAccountViewState(
          showLogin = true,
          showRegistration = false,
          showSetPasswordScreen = false,
          emailButtonEnabled = isEmailValid()
      )

      this.errorCode != 4003 -> CheckAccountViewState(
          showLogin = false,
          showRegistration = true,
          showSetPasswordScreen = false,
          emailButtonEnabled = isEmailValid()
      )

      else -> CheckAccountViewState(
          showLogin = false,
          showRegistration = false,
          showSetPasswordScreen = true,
          emailButtonEnabled = isEmailValid()
      )
    }
  }

  /**
   * A thrown failure hides all three screens, so only the error and the button flag drive the
   * view.
   */
  private fun Throwable.toErrorState() =
      CheckAccountViewState(
          showError = this,
          showLogin = false,
          showRegistration = false,
          showSetPasswordScreen = false,
          emailButtonEnabled = isEmailValid()
      )

  /**
   * Only lastLoginEmail is set; every other field takes its default.
   */
  private fun String.toEmailState() =
          CheckAccountViewState(
                  lastLoginEmail = this
          )
  // endregion Extension Function
  // ********************************************************************************>>

}
