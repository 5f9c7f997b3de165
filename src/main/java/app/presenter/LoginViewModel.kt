/*
 * Holds a login form's email and password, derives button and validation states from them, and
 * maps the login request into view states. updateEmail and updatePassword each store one field and
 * emit a snapshot. currentState reports the same checks plus which input fails first. login sends
 * the credentials carried in the intent, not the stored fields, and uses the stored fields only
 * for the button flag. Streams subscribe on the background scheduler and deliver on the main one.
 */
package app.presenter

import app.api.AuthApi
import app.auth.viewstate.LoginViewState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.util.EmailValidator
import com.belvitec.domain.model.auth.GetUserLoginResult
import com.belvitec.domain.model.auth.LoginIntent
import com.belvitec.domain.model.auth.LoginValidationType
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable

class LoginViewModel(
    private val authRepository: AuthApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

  /**
   * These are null until updated, and null fails every check.
   */
  private var password: String? = null
  private var email: String? = null

  // *******************************************************************->>
  // region Public function
  // ********************************************************************>>
  // -----------------------
  // Current screen state
  // -----------------------
  fun currentState(): Observable<LoginViewState> =
      Observable.just(
          LoginViewState(
              loginButtonEnabled = isFormValid(),
              loginValidationType = validateInput()
          )
      )
          .subscribeOn(backgroundThread.get())
          .observeOn(mainThread.get())


  // -----------------------
  // Perform Login
  // -----------------------
  fun login(intent: LoginIntent):
      Observable<LoginViewState> =
      authRepository.updateContact(intent.email,intent.password,intent.pushNotificationToken,intent.deviceType)
          .map { it.toLoginState() }
          .startWith(
            LoginViewState(
                loggingIn = true,
                loginButtonEnabled = isFormValid()
            ))
          .onErrorReturn { it.toErrorState() }
          .subscribeOn(backgroundThread.get())
          .observeOn(mainThread.get())

  /**
   * This is the only snapshot that reports emailValid; updatePassword leaves it at the state's
   * default.
   */
  fun updateEmail(email: String):
      Observable<LoginViewState> {
    this.email = email
    return Observable.just(
        LoginViewState(
            loginButtonEnabled = isFormValid(),
            emailValid = isEmailValid()
        )
    )
        .subscribeOn(backgroundThread.get())
        .observeOn(mainThread.get())

  }

  fun updatePassword(password: String):
      Observable<LoginViewState> {
    this.password = password
    return Observable.just(
        LoginViewState(
            loginButtonEnabled = isFormValid()
        )
    )
        .subscribeOn(backgroundThread.get())
        .observeOn(mainThread.get())

  }
  // ********************************************************************************>>
  // Public function region
  // *******************************************************************************<<

  // *******************************************************************->>
  // region Validations
  // ********************************************************************>>

  private fun isFormValid(): Boolean {
    // The form needs a validator-approved email and any non-empty password; the password goes
    // through no validator.
    if (email.isNullOrEmpty() || !EmailValidator.isValid(email
            .orEmpty()
        )
    ) {
      return false
    } else if (password.isNullOrEmpty()) {
      return false
    }

    return true
  }

  private fun isEmailValid(): Boolean {
    if (email.isNullOrEmpty() || !EmailValidator.isValid(email
            .orEmpty()
        )
    ) {
      return false
    }
    return true
  }

  /**
   * Email is checked before password, so with both empty the result is INVALID_EMAIL.
   * INVALID_PASSWORD appears only once the email passes.
   */
  private fun validateInput(): LoginValidationType {
    return when {
      email.isNullOrEmpty() || !EmailValidator.isValid(email.orEmpty()) ->
        LoginValidationType.INVALID_EMAIL
      password.isNullOrEmpty() -> LoginValidationType.INVALID_PASSWORD
      else -> LoginValidationType.SUCCESS
    }
  }

  // endregion Validations
  // ********************************************************************************>>

  private fun GetUserLoginResult.toLoginState(): LoginViewState {
    val errorMessage = this.errorMessage
    // Success needs no error text and a non-null user; the success state sets only loggedIn.
    return if (errorMessage.isNullOrEmpty() && this.user != null) {
      LoginViewState(
          loggedIn = true
      )
    } else {
      // Otherwise the error carries the server text, or the localized generic message when that
      // text is null. Error code 4002 sets needVerifyEmail and 4003 sets needVerifyPassword; any
      // other code sets neither.
      LoginViewState(
          logInError = Throwable(
              errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
          ),
          needVerifyEmail = this.errorCode == 4002,
          needVerifyPassword = this.errorCode == 4003,
          loginButtonEnabled = isFormValid()
      )
    }
  }

  /**
   * A thrown failure keeps the button flag computed from the stored fields, so the form state
   * survives the error.
   */
  private fun Throwable.toErrorState(): LoginViewState =
      LoginViewState(
          logInError = this,
          loginButtonEnabled = isFormValid()
      )

  // endregion Extension Function
  // ********************************************************************************>>

}
