package app.profile.viewstate

/**
 * The change-password form's state. The screen reads the form flag as isSubmitEnabled and the
 * field flags as the icons beside the fields: two for current, three for new, four for confirm.
 */
data class ChangePasswordState(
    val isLoading: Boolean = false,
    val isFormValid: Boolean = false,
    val currentPasswordValid: Boolean = false,
    val newPasswordValid: Boolean = false,
    val confirmPasswordValid: Boolean = false,
    val successMessage: String? = null,
    val error: Throwable? = null
) {
    val success: String? get() = successMessage
    val isSubmitEnabled: Boolean get() = isFormValid
    val showIconTwo: Boolean get() = currentPasswordValid
    val showIconThree: Boolean get() = newPasswordValid
    val showIconFour: Boolean get() = confirmPasswordValid
}
