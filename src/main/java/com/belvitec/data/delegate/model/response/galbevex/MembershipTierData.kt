package com.belvitec.data.delegate.model.response.galbevex

/**
 * Every property has a default, so the no-argument constructor gives zero, empty or false values.
 */
data class MembershipTierData(
    val Rank_Id: Int = 0,
    val Rank_Description: String = "",
    val galbeVex_Amount: Int = 0,
    val Spent_Amount: Int = 0,
    val Next_Tier_Amount: Double = 0.0,
    val Country: String = "",
    val Country_Value: Int = 0,
    val Status: String = "",
    val Status_Value: Boolean = false
)
