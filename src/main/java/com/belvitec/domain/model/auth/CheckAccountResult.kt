/*
 * Holds an account check's email, error code and error message, all nullable and null by default.
 */
package com.belvitec.domain.model.auth

data class CheckAccountResult(
    val email: String? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
)
