/*
 * Holds email-verification flags for resending, user-data reset and QR verification, plus loading,
 * an optional error and optional user data.
 */
package app.auth.viewstate

import com.belvitec.domain.model.auth.User

data class VerifyEmailViewState
    (
        val showLoading: Boolean = false,
        val showError: Throwable? = null,
        val resendEmailSuccess: Boolean = false,
        val resetUserDataSuccess: Boolean = false,
        val isQRVerifySuccess: Boolean = false,
        val getUserData: User? = null
    )
