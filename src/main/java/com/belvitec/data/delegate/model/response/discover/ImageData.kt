package com.belvitec.data.delegate.model.response.discover

/**
 * All fields may be null, so display order and flags need null checks.
 */
data class ImageData(
    val Image_Is_Background: Boolean?,
    val Image_Is_Default: Boolean?,
    val Image_Url: String?,
    val Image_Thumbnail_Image_Url: String?,
    val Image_Display_Order: Int?
)
