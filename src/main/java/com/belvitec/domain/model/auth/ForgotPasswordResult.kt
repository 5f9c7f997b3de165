/*
 * Holds a required password-reset success flag with an optional error message and code.
 */
package com.belvitec.domain.model.auth

data class ForgotPasswordResult(
    val resetPasswordSuccess: Boolean,
    val errorMessage: String?=null,
    val errorCode: Int?=null,
)
