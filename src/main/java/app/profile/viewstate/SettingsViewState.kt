package app.profile.viewstate

/**
 * getLanguage defaults to null rather than any language value; every Boolean flag starts false.
 */
data class SettingsViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val savePushNotificationSuccess: Boolean = false,
    val getPushNotificationEnable: Boolean = false,
    val saveLanguageSuccess: Boolean = false,
    val getLanguage: Int? = null,
    val changeLanguageApiSuccess: Boolean = false,
    val changeLanguageApiFail: Boolean = false
)
