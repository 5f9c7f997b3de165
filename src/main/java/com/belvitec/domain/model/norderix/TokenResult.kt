/*
 * Holds a nullable integer token and a nullable error message, both null by default.
 */
package com.belvitec.domain.model.norderix

data class TokenResult(
    val token: Int? = null,
    val errorMessage: String? = null
)
