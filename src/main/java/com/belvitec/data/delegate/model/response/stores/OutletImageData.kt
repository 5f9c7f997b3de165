/*
 * Describes one outlet image: its full and thumbnail URLs, whether it is the default, and its
 * display order.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

data class OutletImageData(
    @SerializedName("Image_Is_Default") val image_Is_Default: Boolean?,
    @SerializedName("Image_Url") val image_Url: String?,
    @SerializedName("Image_Thumbnail_Image_Url") val image_Thumbnail_Image_Url: String?,
    @SerializedName("Image_Display_Order") val image_Display_Order: Int?
)
