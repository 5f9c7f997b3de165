/*
 * Holds full and thumbnail image URLs, both defaulting to empty strings.
 */
package com.belvitec.domain.model.stores

data class TagImage(
    val imageUrl: String = "",
    val imageThumbnailUrl: String = ""
)
