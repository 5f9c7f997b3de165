package com.belvitec.data.delegate.model.response.product

/**
 * All fields are nullable; callers must handle a missing URL or thumbnail.
 */
data class RecipePhotoVideoData(
    val Description: String?,
    val URL: String?,
    val Thumbnail: String?
)
