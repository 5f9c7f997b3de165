/*
 * Wraps an optional list of stamps with an optional error message and code.
 */
package com.belvitec.domain.model.wallet

data class StampResult(
    val stamps: List<Stamp>? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
