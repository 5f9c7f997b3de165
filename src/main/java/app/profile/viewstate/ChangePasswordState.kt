package app.profile.viewstate

/**
 * The change-password screen's state: the form's and each field's validity, and the result.
 */
data class ChangePasswordState(
    val isLoading: Boolean = false,
    val isFormValid: Boolean = false,
    val currentPasswordValid: Boolean = false,
    val newPasswordValid: Boolean = false,
    val confirmPasswordValid: Boolean = false,
    val successMessage: String? = null,
    val error: Throwable? = null
)
