/*
 * Carries one won reward's date, time, status as text and number, ids and name.
 */
package com.belvitec.domain.model.galbevex

data class RewardWon(
    val rewardWonDate: String = "",
    val rewardWonTime: String = "",
    val rewardWonStatus: String = "",
    val rewardWonStatusValue: Int = 0,
    val rewardId: String = "",
    val memberRewardId: String = "",
    val rewardName: String = "",
)
