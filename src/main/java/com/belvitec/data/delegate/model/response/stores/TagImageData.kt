package com.belvitec.data.delegate.model.response.stores

/**
 * Either URL may be null independently of the other; check each before use.
 */
data class TagImageData(
    val Image_Url: String?,
    val Image_Thumbnail_Image_Url: String?
)
