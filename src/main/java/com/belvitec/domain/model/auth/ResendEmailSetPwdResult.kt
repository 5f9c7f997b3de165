/*
 * Carries a success flag, plus an optional error message and code that both default to null.
 */
package com.belvitec.domain.model.auth

data class ResendEmailSetPwdResult(
    val resendEmailSuccess: Boolean,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
