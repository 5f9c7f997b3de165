/*
 * Independent Boolean flags for language calls, user, launch, login and email-verification status,
 * plus loading and a nullable error; all default false or null.
 */
package app.state.onboard

data class OnboardSgViewState(
    val changeLanguageApiSuccess : Boolean = false,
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
