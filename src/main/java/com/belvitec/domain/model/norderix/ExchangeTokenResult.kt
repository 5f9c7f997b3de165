/*
 * Carries either a resulting token count or an error message; both default to null.
 */
package com.belvitec.domain.model.norderix

data class ExchangeTokenResult(
        val resultTokenCount: Int? = null,
        val errorMessage: String? = null
)
