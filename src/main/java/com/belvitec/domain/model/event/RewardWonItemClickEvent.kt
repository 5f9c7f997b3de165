/*
 * Wraps one RewardWon, stored under the field name exchangedReward.
 */
package com.belvitec.domain.model.event

import com.belvitec.domain.model.galbevex.RewardWon

data class RewardWonItemClickEvent(
    val exchangedReward: RewardWon
)
