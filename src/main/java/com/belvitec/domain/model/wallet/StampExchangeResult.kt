/*
 * Wraps an optional exchange with an optional error message and code, all defaulting to null.
 */
package com.belvitec.domain.model.wallet

data class StampExchangeResult (
    val exchangeData: StampExchange? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
