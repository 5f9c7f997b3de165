package com.belvitec.data.delegate.model.response.galbevex

/**
 * Every field is nullable with no default, so each must be passed explicitly.
 */
data class RedeemedStoreData(
    val Redeemed_Date: String?,
    val Redeemed_Status: String?,
    val Redeemed_Status_Value: Int?,
    val Reward_id: String?,
    val Reward_name: String?,
    val Member_Reward_id: String?
)
