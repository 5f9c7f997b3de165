/*
 * Tracks a change-password form's three fields and a validity flag for each, and turns the server
 * call into a stream of view states. Each update method stores one field, recomputes the flags it
 * owns, and emits one snapshot built from all stored flags plus a whole-form check, so the screen
 * can be redrawn from any single emission. changePassword emits a loading state first, then one
 * state mapped from the result or one error state. Every stream subscribes on the background
 * scheduler and delivers on the main one. The update calls share these mutable fields, so the
 * order they are called in changes the flags that get reported.
 */
package app.presenter

import app.api.PasswordApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.util.PasswordValidator
import app.profile.viewstate.ChangePasswordState
import com.belvitec.domain.model.profile.ChangePasswordIntent
import com.belvitec.domain.model.profile.ChangePasswordResult
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable

/**
 * Each field keeps its own validity flag. Updating confirm also recomputes newPasswordValid, but
 * updating the new password leaves confirmPasswordValid as it was until confirm is updated again.
 */
class ChangePasswordViewModel(
    private val changePasswordRepository: PasswordApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

  /**
   * These stay null until their update method is first called, and every check treats null like an
   * empty string, so it fails.
   */
  private var currentPassword: String? = null
  private var newPassword: String? = null
  private var confirmPassword: String? = null

  /**
   * The flags start false, so a fresh form reports all three fields as invalid until each one is
   * updated.
   */
  private var currentPasswordValid = false
  private var newPasswordValid = false
  private var confirmPasswordValid = false

  /**
   * The loading state is built when this method is called, so its isFormValid reflects the fields
   * at that moment, not at subscription. onErrorReturn comes after startWith, so a failing request
   * still emits the loading state first and then ends with one error state instead of an error
   * signal.
   */
  fun changePassword(intent: ChangePasswordIntent):
      Observable<ChangePasswordState> {

    return changePasswordRepository.changePassword(intent)
        .map { it.toChangePasswordState() }
        .startWith(ChangePasswordState(isLoading = true, isFormValid = isFormValid()))
        .onErrorReturn { it.toErrorState() }
        .subscribeOn(backgroundThread.get())
        .observeOn(mainThread.get())
  }

  fun updateConfirmPassword(confirmPassword: String):
      Observable<ChangePasswordState> {
    this.confirmPassword = confirmPassword

    // With no new password yet, confirm is judged by the validator alone. Once a new password
    // exists, confirm must also match it exactly, because isPasswordMatch passes ignoreCase false.
    // For example, new "Secret123" and confirm "secret123" give false here even when both pass the
    // validator.
    confirmPasswordValid = if (newPassword.isNullOrEmpty()) {
      isConfirmPasswordValid()
    } else {
      isConfirmPasswordValid() && isPasswordMatch()
    }
    // The parameter shadows the field here but holds the same value. An empty confirm leaves the
    // new password judged by the validator alone, so clearing confirm can turn newPasswordValid
    // back to true.
    newPasswordValid = isNewPasswordValid() && (confirmPassword.isNullOrEmpty() || isPasswordMatch())

    return Observable.just(
        ChangePasswordState(
            isFormValid = isFormValid(),
            currentPasswordValid = currentPasswordValid,
            newPasswordValid = newPasswordValid,
            confirmPasswordValid = confirmPasswordValid
        )
    )
        .subscribeOn(backgroundThread.get())
        .observeOn(mainThread.get())
  }

  fun updateCurrentPassword(currentPassword: String): Observable<ChangePasswordState> {
    this.currentPassword = currentPassword

    // Only the current-password flag changes here; the other two flags are reported as they were
    // last computed.
    currentPasswordValid = isCurrentPasswordValid()

    return Observable.just(
        ChangePasswordState(
            isFormValid = isFormValid(),
            currentPasswordValid = currentPasswordValid,
            newPasswordValid = newPasswordValid,
            confirmPasswordValid = confirmPasswordValid
        )
    )
        .subscribeOn(backgroundThread.get())
        .observeOn(mainThread.get())
  }

  fun updateNewPassword(newPassword: String): Observable<ChangePasswordState> {
    this.newPassword = newPassword

    // This mirrors the confirm rule: a match is required only once the confirm field holds text.
    newPasswordValid = if (confirmPassword.isNullOrEmpty()) {
      isNewPasswordValid()
    } else {
      isNewPasswordValid() && isPasswordMatch()
    }

    return Observable.just(
        ChangePasswordState(
            isFormValid = isFormValid(),
            currentPasswordValid = currentPasswordValid,
            newPasswordValid = newPasswordValid,
            confirmPasswordValid = confirmPasswordValid
        )
    )
        .subscribeOn(backgroundThread.get())
        .observeOn(mainThread.get())
  }

  // *******************************************************************->>
  // region Validations
  // ********************************************************************>>

  private fun isPasswordMatch() =
      newPassword.equals(confirmPassword, false)

  /**
   * The form is valid when all three fields are non-empty and pass PasswordValidator, and the new
   * password matches its confirmation.
   */
  private fun isFormValid() =
      if (currentPassword.isNullOrEmpty() || !PasswordValidator.isValid(currentPassword ?: "") ||
          newPassword.isNullOrEmpty() || !PasswordValidator.isValid(newPassword ?: "") ||
          confirmPassword.isNullOrEmpty() || !PasswordValidator.isValid(confirmPassword ?: "") ||
          !isPasswordMatch()
      ) {
        false
      } else {
        true
      }

  /**
   * The elvis fallback only satisfies the nullable type, because null and empty are rejected
   * before the validator runs; the next two checks follow the same pattern.
   */
  private fun isCurrentPasswordValid() =
      if (currentPassword.isNullOrEmpty() || !PasswordValidator.isValid(currentPassword ?: "")) {
        false
      } else {
        true
      }

  private fun isNewPasswordValid() =
      if (newPassword.isNullOrEmpty() || !PasswordValidator.isValid(newPassword ?: "")) {
        false
      } else {
        true
      }

  private fun isConfirmPasswordValid() =
      if (confirmPassword.isNullOrEmpty() ||
          !PasswordValidator.isValid(confirmPassword ?: "")
      ) {
        false
      } else {
        true
      }

  // endregion Validations
  // ********************************************************************************>>


  // *******************************************************************->>
  // region Extension Function
  // ********************************************************************>>

  private fun ChangePasswordResult.toChangePasswordState(): ChangePasswordState {
    // A result counts as success only when it has no error text and a non-null success message.
    // The success state sets nothing else, so the validity fields take the state's defaults.
    val errorMessage = this.errorMessage
    return if (errorMessage.isNullOrEmpty() && this.successMessage != null) {
      ChangePasswordState(
          successMessage = this.successMessage
      )
    } else {
      // Any other result becomes an error state. It carries the server's message, or the localized
      // generic error when that message is null, and keeps the current form flags so the fields
      // render as before.
      ChangePasswordState(
          error = Throwable(
              errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
          ),
          isFormValid = isFormValid(),
          currentPasswordValid = currentPasswordValid,
          newPasswordValid = newPasswordValid,
          confirmPasswordValid = confirmPasswordValid
      )
    }
  }


  /**
   * A thrown failure from the request is wrapped the same way, keeping the current form flags.
   */
  private fun Throwable.toErrorState(): ChangePasswordState {
    return ChangePasswordState(
        error = this,
        isFormValid = isFormValid(),
        currentPasswordValid = currentPasswordValid,
        newPasswordValid = newPasswordValid,
        confirmPasswordValid = confirmPasswordValid
    )
  }

  // endregion Extension Function
  // ********************************************************************************>>
}
