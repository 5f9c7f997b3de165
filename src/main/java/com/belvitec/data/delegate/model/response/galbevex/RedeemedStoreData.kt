/*
 * Describes one redeemed reward record, which Gson fills from the JSON keys named in each
 * SerializedName annotation.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null.
 */
data class RedeemedStoreData(
    @SerializedName("Redeemed_Date") val redeemed_Date: String?,
    @SerializedName("Redeemed_Status") val redeemed_Status: String?,
    @SerializedName("Redeemed_Status_Value") val redeemed_Status_Value: Int?,
    @SerializedName("Reward_id") val reward_id: String?,
    @SerializedName("Reward_name") val reward_name: String?,
    @SerializedName("Member_Reward_id") val member_Reward_id: String?
)
