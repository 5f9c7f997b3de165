/*
 * One step of a potato side, defaulting to the RAW state with zero interval and position.
 */
package com.belvitec.domain.model.norderix

data class Side(
    val state: PotatoState = PotatoState.RAW,
    val intervalToNextStep: Int = 0,
    val position: Int = 0
)
