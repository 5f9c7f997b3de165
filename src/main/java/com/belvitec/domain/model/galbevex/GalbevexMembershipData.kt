/*
 * Holds a member's spend amount and date, rank and counts; fields are nullable but default to
 * empty strings or zero.
 */
package com.belvitec.domain.model.galbevex

data class GalbevexMembershipData(
    val spendAmount: String? = "",
    val spendDate: String? = "",
    val memberdMiles: Int? = 0,
    val memberRank: String? = "",
    val memberRankValue: Int? = 0
)
