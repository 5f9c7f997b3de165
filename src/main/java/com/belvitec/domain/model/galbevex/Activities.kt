/*
 * Bundles galbevex membership data with four activity record lists; every property has a default,
 * so a no-argument call gives empty lists.
 */
package com.belvitec.domain.model.galbevex

data class Activities(
    val galbevexMembershipData: GalbevexMembershipData = GalbevexMembershipData(),
    val inStorePurchases: List<InStorePurchase> = emptyList(),
    val rewardWon: List<RewardWon> = emptyList(),
    val exchangedReward: List<ExchangedReward> = emptyList(),
    val redeemedStore: List<RedeemedStore> = emptyList()
)
