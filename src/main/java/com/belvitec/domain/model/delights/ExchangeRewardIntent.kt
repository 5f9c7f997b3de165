/*
 * Immutable value grouping a reward's id, integer type and exchangedDMileAmount together.
 */
package com.belvitec.domain.model.delights

data class ExchangeRewardIntent(
    val rewardId: String,
    val rewardType: Int,
    val exchangedDMileAmount: Int,
)
