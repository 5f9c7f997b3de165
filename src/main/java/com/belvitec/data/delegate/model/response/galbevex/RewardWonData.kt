/*
 * Describes one won reward record, which Gson fills from the JSON keys named in each
 * SerializedName annotation.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

/**
 * Status comes both as text and as an integer value; every field is nullable, so a missing key
 * leaves null.
 */
data class RewardWonData(
    @SerializedName("RewardWon_Date") val rewardWon_Date: String?,
    @SerializedName("RewardWon_Status") val rewardWon_Status: String?,
    @SerializedName("RewardWon_Status_Value") val rewardWon_Status_Value: Int?,
    @SerializedName("Reward_id") val reward_id: String?,
    @SerializedName("Member_Reward_id") val member_Reward_id: String?,
    @SerializedName("Reward_Name") val reward_Name: String?
)
