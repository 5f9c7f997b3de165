package app.profile.viewstate

/**
 * language defaults to null rather than any language value; every Boolean flag starts false.
 */
data class SettingsViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val savePushNotificationSuccess: Boolean = false,
    val pushNotificationEnabled: Boolean = false,
    val saveLanguageSuccess: Boolean = false,
    val language: Int? = null,
    val changeLanguageApiSuccess: Boolean = false,
    val changeLanguageApiFail: Boolean = false
)
