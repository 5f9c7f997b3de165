/*
 * Holds a member's activity summary read by Gson: spend amount and date, rank fields, and four
 * lists of nested purchase and reward records.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

/**
 * Each list is nullable, so a missing JSON key yields null rather than an empty list, and callers
 * must handle null, empty and filled lists alike.
 */
data class ActivitiesData(
    @SerializedName("Spend_Amount") val spend_Amount: Double?,
    @SerializedName("Spend_Date") val spend_Date: String?,
    @SerializedName("Member_galbeVex") val member_galbeVex: Int?,
    @SerializedName("Member_Rank") val member_Rank: String?,
    @SerializedName("Member_Rank_Value") val member_Rank_Value: Int?,
    @SerializedName("In_Store_Purchases") val in_Store_Purchases : List<InStorePurchaseData>?,
    @SerializedName("Reward_won") val reward_won : List<RewardWonData>?,
    @SerializedName("Exchanged_Reward") val exchanged_Reward : List<ExchangedRewardData>?,
    @SerializedName("Redeemed_Store") val redeemed_Store : List<RedeemedStoreData>?
)
