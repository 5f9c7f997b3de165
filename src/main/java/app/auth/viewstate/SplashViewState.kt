/*
 * Holds the outcomes of the startup checks as flags, plus a loading flag and an optional error.
 */
package app.auth.viewstate

/**
 * Every flag starts false, so a default instance reports no user, no first launch and no language
 * check done.
 */
data class SplashViewState(
    val isUserExist: Boolean = false,
    val isFirstLaunch: Boolean = false,
    val isLanguageSelected: Boolean = false,
    /** 語系版本是否有更新*/
    val isLanguageVersionChanged: Boolean = false,
    /** 是否已檢查語系版本*/
    val isLanguageVersionChecked: Boolean = false,
    val needVerifyEmail: Boolean = false,
    val inVerifyEmail: Boolean = false,
    val isUpdateTokenSuccess: Boolean = false,
    val showLoading: Boolean = false,
    val showError: Throwable? = null
)
