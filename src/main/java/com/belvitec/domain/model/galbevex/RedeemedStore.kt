/*
 * Describes one redeemed reward: its date and time, its status as text and as an integer, and its
 * identifiers, all with defaults.
 */
package com.belvitec.domain.model.galbevex

data class RedeemedStore(
    val redeemedDate: String = "",

    val redeemedTime: String = "",

    val redeemedStatus: String = "",

    val redeemedStatusValue: Int = 0,

    val rewardId: String = "",

    val rewardName: String = "",

    val memberRewardId: String = "",
)
