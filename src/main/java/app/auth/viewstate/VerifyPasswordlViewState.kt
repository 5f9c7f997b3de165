/*
 * Holds a loading flag, an optional error and a resend-success flag.
 */
package app.auth.viewstate

data class VerifyPasswordViewState (
        val showLoading: Boolean = false,
        val showError: Throwable? = null,
        val resendEmailSuccess: Boolean = false)
