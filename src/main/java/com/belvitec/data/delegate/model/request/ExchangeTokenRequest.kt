/*
 * Wraps one integer token count as an immutable value.
 */
package com.belvitec.data.delegate.model.request

data class ExchangeTokenRequest(
    val token_count: Int
)
