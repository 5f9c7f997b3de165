/*
 * Pairs an isEnoughMiles flag with a Reward list that defaults to empty.
 */
package com.belvitec.domain.model.delights

data class Delight(
    val isEnoughMiles: Boolean,
    val reward: List<Reward> = emptyList()
)
