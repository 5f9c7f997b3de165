/*
 * Event wrapping a single RewardWon; its equality follows that value's own equals.
 */
package com.belvitec.domain.model.event

import com.belvitec.domain.model.galbevex.RewardWon

data class BottomNavigationEnableEvent(
    val exchangedReward: RewardWon
)
