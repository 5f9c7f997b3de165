/*
 * Tracks a two-sided potato. Its side lists are vals, while the current sides, increment times and
 * flip flags are mutable vars.
 */
package com.belvitec.domain.model.norderix

data class Potato(
    val side1: List<Side>? = null,
    val side2: List<Side>? = null,
    var currentSide1: Side? = null,
    var currentSide2: Side? = null,
    var incrementTimeSide1: Int = 0,
    var incrementTimeSide2: Int = 0,
    var showingSide2: Boolean = false,
    var isFlip: Boolean = false,
)
