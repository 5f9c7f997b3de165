/*
 * Keeps a registration form's values in mutable fields and answers each change with a one-item
 * Observable of RegistrationViewState. Each setter stores its value, and the password setters also
 * refresh the cached passwordValid and confirmPasswordValid flags, which every later state copies.
 * validateForm runs an ordered series of checks and reports the first one that fails. register
 * sends the caller-built RegistrationIntent through AuthApi rather than the stored fields, and
 * uses those fields only to fill the button and password flags of the states it emits.
 */
package app.presenter

import app.auth.viewstate.RegistrationViewState
import com.belvitec.domain.model.auth.GetRegisterResult
import com.belvitec.domain.model.auth.RegistrationIntent
import com.belvitec.domain.model.auth.RegistrationValidationType
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.api.AuthApi
import app.util.EmailValidator
import app.util.PasswordValidator

class RegistrationPresenter(
    private val authRepository: AuthApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler,
) : BaseViewModel(mainThread, backgroundThread) {

    /**
     * These text values stay null until their setter first runs, and every later call overwrites
     * them. An empty string counts the same as null in isFormFilled.
     */
    private var email: String? = null
    private var password: String? = null
    private var confirmPassword: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var mobileCode: String? = null
    private var mobileNumber: String? = null
    /**
     * Read only by validateRegistration, so a false value never disables the button, but
     * validateForm reports INVALID_ACCEPT_TERMS once the email and password checks pass.
     */
    private var termsAccepted: Boolean = false
    private var marketingOptIn: Boolean = false
    private var pdpaConsent: Boolean = false
    private var smsOptIn: Boolean = false
    private var emailOptIn: Boolean = false

    /**
     * Every setter stores its value and then emits one state. The state is built when
     * Observable.just is called, so isFormFilled and the flags are read on the caller's thread and
     * already see the value just stored; subscribeOn only moves the emission.
     */
    fun setEmail(email: String): Observable<RegistrationViewState> {
        this.email = email
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Cached result of isPasswordValid, written only in setPassword. Every emitted state copies it
     * except a successful registration, which sends false.
     */
    private var passwordValid = false
    fun setPassword(password: String): Observable<RegistrationViewState> {
        this.password = password
        // passwordValid is recomputed here, and confirmPasswordValid too once a confirmation has
        // been entered.
        passwordValid = if (!this.confirmPassword.isNullOrEmpty()) {
            // Recomputed before passwordValid so a changed password re-checks the match; e.g. a
            // confirmation of "abc" followed by a password of "abd" makes confirmPasswordValid
            // false.
            confirmPasswordValid = isConfirmPasswordValid()
            isPasswordValid()
        } else {
            // With no confirmation yet, confirmPasswordValid keeps its value. That value is false,
            // because the field starts false and isConfirmPasswordValid rejects an empty
            // confirmation.
            isPasswordValid()
        }
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Set in setConfirmPassword and in setPassword. Because it also compares against password, it
     * reflects the password stored at that moment.
     */
    private var confirmPasswordValid = false
    /**
     * Updates only confirmPasswordValid; passwordValid depends on the password alone and is left
     * as setPassword last set it.
     */
    fun setConfirmPassword(confirmPassword: String): Observable<RegistrationViewState> {
        this.confirmPassword = confirmPassword
        confirmPasswordValid = if (!this.password.isNullOrEmpty()) {
            isConfirmPasswordValid()
        } else {
            isConfirmPasswordValid()
        }
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun setFirstName(firstName: String): Observable<RegistrationViewState> {
        this.firstName = firstName
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun setLastName(lastName: String): Observable<RegistrationViewState> {
        this.lastName = lastName
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun setMobileCode(mobileCode: String): Observable<RegistrationViewState> {
        this.mobileCode = mobileCode
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun setMobileNumber(mobileNumber: String): Observable<RegistrationViewState> {
        this.mobileNumber = mobileNumber
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * The emitted state is the same as before this call, since isFormFilled and both flags ignore
     * termsAccepted; the value matters only to validateForm.
     */
    fun setTermsAccepted(termsAccepted: Boolean): Observable<RegistrationViewState> {
        this.termsAccepted = termsAccepted
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun setMarketingOptIn(marketingOptIn: Boolean): Observable<RegistrationViewState> {
        this.marketingOptIn = marketingOptIn
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun setPdpaConsent(pdpaConsent: Boolean): Observable<RegistrationViewState> {
        this.pdpaConsent = pdpaConsent
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun setSmsOptIn(smsOptIn: Boolean): Observable<RegistrationViewState> {
        this.smsOptIn = smsOptIn
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    fun setEmailOptIn(emailOptIn: Boolean): Observable<RegistrationViewState> {
        this.emailOptIn = emailOptIn
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Emits a loading state first, then one state per reply from authRepository.register.
     */
    fun register(intent: RegistrationIntent): Observable<RegistrationViewState> {
        return authRepository.register(intent)
            .map(::toRegisterResult)
            .startWith(
                RegistrationViewState(
                    showLoading = true,
                    showError = null,
                    registrationSuccess = false,
                    registrationButtonEnabled = isFormFilled(),
                    passwordValid = passwordValid,
                    confirmPwdValid = confirmPasswordValid,
                    registrationValidationType = null,
                ),
            )
            .onErrorReturn(::toRegisterError)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * True only when all seven text fields are non-empty. The consent and opt-in booleans play no
     * part, so a complete form with terms unaccepted still enables the button.
     */
    private fun isFormFilled(): Boolean {
        return !email.isNullOrEmpty() &&
            !password.isNullOrEmpty() &&
            !confirmPassword.isNullOrEmpty() &&
            !firstName.isNullOrEmpty() &&
            !lastName.isNullOrEmpty() &&
            !mobileCode.isNullOrEmpty() &&
            !mobileNumber.isNullOrEmpty()
    }

    /**
     * The emptiness check short-circuits, so PasswordValidator only ever sees a non-empty password
     * here.
     */
    private fun isPasswordValid(): Boolean {
        return !this.password.isNullOrEmpty() && PasswordValidator.isValid(this.password.orEmpty())
    }

    /**
     * Needs a non-empty confirmation that passes PasswordValidator on its own and also equals
     * password exactly, case included.
     */
    private fun isConfirmPasswordValid(): Boolean {
        return !this.confirmPassword.isNullOrEmpty() && PasswordValidator.isValid(this.confirmPassword.orEmpty()) && passwordsMatch()
    }

    // Two unset passwords count as matching.
    private fun passwordsMatch(): Boolean {
        return this.password.equals(this.confirmPassword, ignoreCase = false)
    }

    /**
     * Same comparison as passwordsMatch; this is the one validateRegistration uses.
     */
    private fun confirmMatchesPassword(): Boolean {
        return this.password.equals(this.confirmPassword, ignoreCase = false)
    }

    /**
     * The checks run in order and the first failure wins. For example, a bad email with terms
     * unaccepted returns INVALID_EMAIL, and only a form that passes all five checks gets SUCCESS.
     * Null values are checked as empty strings.
     */
    private fun validateRegistration(): RegistrationValidationType {
        return when {
            !EmailValidator.isValid(
                email.orEmpty(),
            ) -> RegistrationValidationType.INVALID_EMAIL

            !PasswordValidator.isValid(
                password.orEmpty(),
            ) -> RegistrationValidationType.INVALID_PASSWORD

            !PasswordValidator.isValid(
                confirmPassword.orEmpty(),
            ) -> RegistrationValidationType.INVALID_CONFIRM_PASSWORD

            // Reached only when both passwords pass PasswordValidator, so a mismatch is reported
            // separately from an invalid confirmation.
            !confirmMatchesPassword() -> RegistrationValidationType.PASSWORD_NOT_EQUAL

            !termsAccepted -> RegistrationValidationType.INVALID_ACCEPT_TERMS

            else -> RegistrationValidationType.SUCCESS
        }
    }

    /**
     * The only emitter that sets registrationValidationType; every other state sends null.
     */
    fun validateForm(): Observable<RegistrationViewState> {
        return Observable.just(
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = validateRegistration(),
            ),
        )
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Success needs both an empty errorMessage and a non-null user. A reply that carries a user
     * along with a message, or has no user at all, is shown as an error. On success the button and
     * both password flags are sent as false.
     */
    private fun toRegisterResult(result: GetRegisterResult): RegistrationViewState {
        return if (result.errorMessage.isNullOrEmpty() && result.user != null) {
            RegistrationViewState(
                showLoading = false,
                showError = null,
                registrationSuccess = true,
                registrationButtonEnabled = false,
                passwordValid = false,
                confirmPwdValid = false,
                registrationValidationType = null,
            )
        } else {
            // Keeps the form's current button and password flags so the form stays usable after
            // the error. When errorMessage is null, the localized generic text is used instead.
            RegistrationViewState(
                showLoading = false,
                showError = Throwable(
                    result.errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong,
                ),
                registrationSuccess = false,
                registrationButtonEnabled = isFormFilled(),
                passwordValid = passwordValid,
                confirmPwdValid = confirmPasswordValid,
                registrationValidationType = null,
            )
        }
    }

    /**
     * Turns a thrown error into a state that keeps the form's current flags, like the error branch
     * of toRegisterResult.
     */
    private fun toRegisterError(error: Throwable): RegistrationViewState {
        return RegistrationViewState(
            showLoading = false,
            showError = error,
            registrationSuccess = false,
            registrationButtonEnabled = isFormFilled(),
            passwordValid = passwordValid,
            confirmPwdValid = confirmPasswordValid,
            registrationValidationType = null,
        )
    }
}
