package app.auth.viewstate

import com.belvitec.domain.model.auth.LoginValidationType

/**
 * emailValid is the only flag that defaults to true, so a new state treats the email as valid and
 * keeps the invalid-email hint hidden.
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
        val emailValid: Boolean = true
)
