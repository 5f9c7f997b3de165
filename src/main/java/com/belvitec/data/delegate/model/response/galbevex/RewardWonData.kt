package com.belvitec.data.delegate.model.response.galbevex

/**
 * No field has a default, and any of them may be null.
 */
data class RewardWonData(
    val RewardWon_Date: String?,
    val RewardWon_Status: String?,
    val RewardWon_Status_Value: Int?,
    val Reward_id: String?,
    val Member_Reward_id: String?,
    val Reward_Name: String?
)
