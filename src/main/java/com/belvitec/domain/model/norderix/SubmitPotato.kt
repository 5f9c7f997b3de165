/*
 * Holds a potato's status string with its integer life, point and position, all required.
 */
package com.belvitec.domain.model.norderix

data class SubmitPotato(
    val potatoStatus: String,
    val life: Int,
    val point: Int,
    val potatoPosition: Int
)
