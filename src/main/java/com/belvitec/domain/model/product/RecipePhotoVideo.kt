package com.belvitec.domain.model.product

/**
 * URL and Thumbnail are plain Strings, with no format checked here.
 */
data class RecipePhotoVideo(
    val Description: String,
    val URL: String,
    val Thumbnail: String
)
