package com.belvitec.data.delegate.model.response.galbevex

/**
 * The galbeVex amount is kept as a nullable string, not a number.
 */
data class ExchangedRewardData(
    val Exchanged_Reward_On: String?,
    val Exchanged_Reward_Status: String?,
    val Exchanged_Reward_Status_Value: Int?,
    val Exchanged_Reward_galbeVex: String?,
    val Reward_id: String?,
    val Reward_name: String?,
    val Member_Reward_id: String?
)
