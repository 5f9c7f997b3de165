/*
 * Holds three Int fields, matched by their own property names, each defaulting to zero.
 */
package com.belvitec.data.delegate.model.response.norderix

data class TokenDetailData(
    val members_dmile: Int = 0,
    val exchange_rate_dmile: Int = 0,
    val exchange_rate_token: Int = 0
)
