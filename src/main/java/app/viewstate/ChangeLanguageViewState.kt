/*
 * Immutable view state for a language change flow: API success or failure, save result, user and
 * login status, email verification flags, loading and error.
 */
package app.viewstate

data class ChangeLanguageViewState(
    val changeLanguageApiSuccess: Boolean = false,
    val changeLanguageApiFail: Boolean = false,
    val saveLanguageSuccess: Boolean = false,
    val isUserExist: Boolean = false,
    val isFirstLaunch: Boolean = false,
    val isLoginUser: Boolean = false,
    val needVerifyEmail: Boolean = false,
    val inVerifyEmail: Boolean = false,
    val showLoading: Boolean = false,
    val showError: Throwable? = null
)
