package com.belvitec.data.delegate.model.response.galbevex

/**
 * Every field is nullable, and callers must treat a null list differently from an empty one.
 */
data class ActivitiesData(
    val Spend_Amount: Double?,
    val Spend_Date: String?,
    val Member_galbeVex: Int?,
    val Member_Rank: String?,
    val Member_Rank_Value: Int?,
    val In_Store_Purchases : List<InStorePurchaseData>?,
    val Reward_won : List<RewardWonData>?,
    val Exchanged_Reward : List<ExchangedRewardData>?,
    val Redeemed_Store : List<RedeemedStoreData>?
)
