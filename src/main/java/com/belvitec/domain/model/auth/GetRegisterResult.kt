/*
 * Carries an optional User and an optional error message, both null by default.
 */
package com.belvitec.domain.model.auth

data class GetRegisterResult(
    val user: User? = null,
    val errorMessage: String? = null,
)
