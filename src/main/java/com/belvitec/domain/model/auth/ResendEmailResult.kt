/*
 * Outcome of an email resend; the error message and code stay null unless given.
 */
package com.belvitec.domain.model.auth

data class ResendEmailResult(
    val resendEmailSuccess: Boolean,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
