/*
 * One recipe photo or video, given by its description, link and thumbnail.
 */
package com.belvitec.domain.model.product

data class RecipePhotoVideo(
    val description: String,
    val URL: String,
    val thumbnail: String
)
