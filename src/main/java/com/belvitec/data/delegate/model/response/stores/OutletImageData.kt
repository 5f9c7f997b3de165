package com.belvitec.data.delegate.model.response.stores

/**
 * All fields are nullable; the image URL and thumbnail URL can be missing independently.
 */
data class OutletImageData(
    val Image_Is_Default: Boolean?,
    val Image_Url: String?,
    val Image_Thumbnail_Image_Url: String?,
    val Image_Display_Order: Int?
)
