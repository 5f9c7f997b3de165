/*
 * Pairs an optional Stamp with an optional error message; both default to null.
 */
package com.belvitec.domain.model.wallet

data class StampDetailsResult(
    val stamp: Stamp? = null,
    val errorMessage: String? = null
)
