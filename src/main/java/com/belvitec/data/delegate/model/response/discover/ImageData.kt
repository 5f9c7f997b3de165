/*
 * Describes one event image: full and thumbnail URLs, flags for background and default use, and a
 * display order value.
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

data class ImageData(
    @SerializedName("Image_Is_Background") val image_Is_Background: Boolean?,
    @SerializedName("Image_Is_Default") val image_Is_Default: Boolean?,
    @SerializedName("Image_Url") val image_Url: String?,
    @SerializedName("Image_Thumbnail_Image_Url") val image_Thumbnail_Image_Url: String?,
    @SerializedName("Image_Display_Order") val image_Display_Order: Int?
)
