package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

/**
 * The galbeVex amount is kept as a nullable string, not a number.
 */
data class ExchangedRewardData(
    @SerializedName("Exchanged_Reward_On") val exchanged_Reward_On: String?,
    @SerializedName("Exchanged_Reward_Status") val exchanged_Reward_Status: String?,
    @SerializedName("Exchanged_Reward_Status_Value") val exchanged_Reward_Status_Value: Int?,
    @SerializedName("Exchanged_Reward_galbeVex") val exchanged_Reward_galbeVex: String?,
    @SerializedName("Reward_id") val reward_id: String?,
    @SerializedName("Reward_name") val reward_name: String?,
    @SerializedName("Member_Reward_id") val member_Reward_id: String?
)
