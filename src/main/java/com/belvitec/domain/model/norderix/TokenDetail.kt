/*
 * Holds three integer token figures, each defaulting to 0 when not given.
 */
package com.belvitec.domain.model.norderix

data class TokenDetail(
    val memberGalbevex: Int = 0, val exchangeRate: Int = 0, val exchangeRateToken: Int = 0
)
