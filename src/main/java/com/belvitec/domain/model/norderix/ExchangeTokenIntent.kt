/*
 * Carries a single token count as a plain Int, with no range check.
 */
package com.belvitec.domain.model.norderix

data class ExchangeTokenIntent(
        val tokenCount: Int
)
