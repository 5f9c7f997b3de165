/*
 * Pairs an optional TokenDetail with an optional error message, both null by default.
 */
package com.belvitec.domain.model.norderix

data class TokenDetailResult(
    val tokenDetail: TokenDetail? = null,
    val errorMessage: String? = null
)
