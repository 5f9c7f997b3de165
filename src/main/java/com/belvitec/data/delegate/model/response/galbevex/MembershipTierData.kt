/*
 * Holds a member's tier rank, spend and next-tier threshold as Gson reads them from JSON.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

data class MembershipTierData(
    @SerializedName("Rank_Id") val rank_Id: Int = 0,
    @SerializedName("Rank_Description") val rank_Description: String = "",
    val galbeVex_Amount: Int = 0,
    @SerializedName("Spent_Amount") val spent_Amount: Int = 0,
    @SerializedName("Next_Tier_Amount") val next_Tier_Amount: Double = 0.0,
    @SerializedName("Country") val country: String = "",
    @SerializedName("Country_Value") val country_Value: Int = 0,
    @SerializedName("Status") val status: String = "",
    @SerializedName("Status_Value") val status_Value: Boolean = false
)
