/*
 * Holds the forgotten-password screen's flags and an optional error; every default is false or
 * null.
 */
package app.auth.viewstate

data class ForgetPasswordViewState (

    val showLoading : Boolean = false,
    val showError : Throwable? = null,
    val emailButtonEnabled: Boolean = false,
    val resetPasswordSuccess : Boolean = false

)
