/*
 * Holds the account-check screen's flags, an optional error and the last login email; every
 * default is false, null or empty.
 */
package app.auth.viewstate

data class CheckAccountViewState
(
        val showLoading: Boolean = false,
        val showError: Throwable? = null,
        val showRegistration: Boolean = false,
        val showLogin: Boolean = false,
        val showSetPasswordScreen: Boolean = false,
        val emailButtonEnabled: Boolean = false,
        val lastLoginEmail:String = ""
)
