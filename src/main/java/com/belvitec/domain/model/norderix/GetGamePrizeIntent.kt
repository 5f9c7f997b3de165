/*
 * Carries a prize month and year as plain integers; nothing here checks their range.
 */
package com.belvitec.domain.model.norderix

data class GetGamePrizeIntent(
        val prizeMonth: Int,
        val prizeYear: Int
)
