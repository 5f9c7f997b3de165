/*
 * Full-size and thumbnail URLs for a tag image, each null if absent from the JSON.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

data class TagImageData(
    @SerializedName("Image_Url") val image_Url: String?,
    @SerializedName("Image_Thumbnail_Image_Url") val image_Thumbnail_Image_Url: String?
)
