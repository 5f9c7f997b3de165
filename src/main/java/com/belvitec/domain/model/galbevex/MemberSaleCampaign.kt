/*
 * Holds a campaign name, base figure and multiplier, defaulting to empty or zero.
 */
package com.belvitec.domain.model.galbevex

data class MemberSaleCampaign(
    val campaignName: String = "",
    val originalMemberSalesGalbeVex: Int = 0,
    val dMileMultiplier: Int = 0
)
