/*
 * Sends a password-reset request for an email and reports its progress and outcome as view states.
 * updateEmail stores the address and reports whether the submit button is enabled, and the result
 * mapping reuses that stored address for the same flag. A request stream emits a loading state,
 * then a success or error state. A thrown failure instead emits an error state followed by one
 * with the error cleared. Streams subscribe on the background scheduler and deliver on the main
 * one.
 */
package app.presenter

import app.api.AuthApi
import app.auth.viewstate.ForgetPasswordViewState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.util.EmailValidator
import com.belvitec.domain.model.auth.ForgotPasswordResult
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable

class ForgotPasswordViewModel(
    private val authRepository: AuthApi,
    private val languageUtils: LanguageUtils,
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

  fun forgotPassword(email: String):
      Observable<ForgetPasswordViewState> =
      authRepository.resetPassword(email)
          .map { it.toForgotPasswordState() }
          .startWith(ForgetPasswordViewState(showLoading = true))
          .onErrorResumeNext { error: Throwable -> error.toErrorState() }
          .subscribeOn(backgroundThread.get())
          .observeOn(mainThread.get())


  fun updateEmail(email: String): Observable<ForgetPasswordViewState> {
    this.email = email
    return Observable.just(ForgetPasswordViewState(emailButtonEnabled = isEmailValid()))
        .subscribeOn(backgroundThread.get())
        .observeOn(mainThread.get())
  }

  // *******************************************************************->>
  // region ForgetPassword Form Validations
  // ********************************************************************>>
  private fun isEmailValid() = if (email.isNullOrEmpty() || !EmailValidator.isValid(email
          .orEmpty()
      )
  ) {
    false
  } else {
    true
  }

  // endregion ForgetPassword Form Validations
  // ********************************************************************************>>

  // *******************************************************************->>
  // region Extension Function
  // ********************************************************************>>

  private fun  ForgotPasswordResult.toForgotPasswordState(): ForgetPasswordViewState {
    val errorMessage = this.errorMessage
    
    // Check if there is any error for Forget Password
    return if (errorMessage.isNullOrEmpty() && this.resetPasswordSuccess) {
      // Success needs both an empty error message and resetPasswordSuccess true. The button flag
      // is recomputed from the stored email.
      ForgetPasswordViewState(
          emailButtonEnabled = isEmailValid(),
          resetPasswordSuccess = this.resetPasswordSuccess
      )
    } else {
      // Here a null and an empty server message both fall back to the localized generic error
      // text.
      ForgetPasswordViewState(
          showError = Throwable(
              this.errorMessage?.takeIf { it.isNotEmpty() }
                  ?:languageUtils.getCurrentLanguageContent().errorSomethingWrong
          ),
          emailButtonEnabled = isEmailValid()
      )
    }
  }

  // endregion Extension Function
  // ********************************************************************************>>

  // *******************************************************************->>
  // region Common Extension Function
  // ********************************************************************>>

  private fun Throwable.toErrorState() =
      Observable.just(ForgetPasswordViewState(showError = null))
          .startWith(
              ForgetPasswordViewState(
                  showError = this
              )
          )

  // endregion Common Extension Function
  // ********************************************************************************>>

}
