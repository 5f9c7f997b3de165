/*
 * Holds an account check outcome: an optional email or an optional error message, both defaulting
 * to null.
 */
package com.belvitec.domain.model.galbevex

data class CheckAccountResult(
    val email: String? = null,
    val errorMessage: String? = null
)
