/*
 * Wraps an optional list of stamp history entries with an optional error message and code.
 */
package com.belvitec.domain.model.wallet

data class StampHistoryResult (
    val stamps: List<StampHistory>? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
