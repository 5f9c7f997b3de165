/*
 * Pairs the Int imgUrl with text content in one how-to-play entry.
 */
package com.belvitec.domain.model.norderix

data class HowToPlay(
    val imgUrl: Int,
    val content: String
)
