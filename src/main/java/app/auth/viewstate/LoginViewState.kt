package app.auth.viewstate

import com.belvitec.domain.model.auth.LoginValidationType

/**
 * invalidEmail is the only flag that defaults to true, so a new state treats the email as invalid
 * until it is cleared.
 */
data class LoginViewState
(
        val loggingIn: Boolean = false,
        val logInError: Throwable? = null,
        val needVerifyEmail: Boolean = false,
        val needVerifyPassword: Boolean = false,
        val loggedIn: Boolean = false,
        val loginButtonEnabled: Boolean = false,
        val loginValidationType: LoginValidationType? = null,
        val invalidEmail: Boolean = true
)
