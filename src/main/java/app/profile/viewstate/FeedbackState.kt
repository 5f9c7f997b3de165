package app.profile.viewstate

import com.belvitec.domain.model.auth.MetaData

/**
 * The feedback form's state; isEmailValid is the email-format check, isSubmitEnabled the whole
 * form's.
 */
data class FeedbackState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val metaData: MetaData? = null,
    val isEmailValid: Boolean = false,
    val isSubmitEnabled: Boolean = false,
    val isSuccess: Boolean = false
)
