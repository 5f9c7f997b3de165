/*
 * Describes one exchanged reward with text date, time, status and reward fields plus a numeric
 * status value.
 */
package com.belvitec.domain.model.galbevex

/**
 * Every field has a non-null default, so an empty instance holds blank strings and a status value
 * of zero.
 */
data class ExchangedReward(
    val exchangedRewardOnDate: String = "",
    val exchangedRewardOnTime: String = "",
    val exchangedRewardStatus: String = "",
    val exchangedRewardStatusValue: Int = 0,
    val exchangedRewarddMiles: String = "",
    val rewardId: String = "",
    val rewardName: String = "",
    val memberRewardId: String = ""
)
