/*
 * Describes one prize by identifier, title and image, all required non-null strings.
 */
package com.belvitec.domain.model.norderix

data class GamePrize(
        val prizeId: String,
        val prizeTitle: String,
        val prizeImage: String
)
