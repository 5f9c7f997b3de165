/*
 * Holds a miles-sufficiency flag and the list of rewards returned with it.
 */
package com.belvitec.data.delegate.model.response.delights

data class DelightData(
    val is_enough_miles: Boolean,
    val reward_info: List<RewardData> = emptyList()
)
