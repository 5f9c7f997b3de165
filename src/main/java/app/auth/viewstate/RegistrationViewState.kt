/*
 * Holds the registration screen's flags, an optional error and an optional validation type.
 */
package app.auth.viewstate

import com.belvitec.domain.model.auth.RegistrationValidationType

/**
 * Both password validity flags default to false, so a new state treats the passwords as not yet
 * valid.
 */
data class RegistrationViewState(
         val showLoading: Boolean = false,

         val showError: Throwable? = null,

         val registrationSuccess: Boolean = false,

         val registrationButtonEnabled: Boolean = false,

         val passwordValid: Boolean = false,

         val confirmPwdValid: Boolean = false,

         val registrationValidationType: RegistrationValidationType? = null
)
