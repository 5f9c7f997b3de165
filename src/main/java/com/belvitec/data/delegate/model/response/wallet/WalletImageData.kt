/*
 * Describes one reward image, used as WalletData's reward_Image and in its reward_image_list.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName binds a property to a capitalised JSON key, such as Image_Url.
 */
data class WalletImageData(
        @SerializedName("Image_Is_Background") val image_Is_Background: Boolean?,
        @SerializedName("Image_Is_Default") val image_Is_Default: Boolean?,
        @SerializedName("Image_Url") val image_Url: String?,
        @SerializedName("Image_Thumbnail_Url") val image_Thumbnail_Url: String?,
        @SerializedName("Image_Display_Order") val image_Display_Order: Int?
)
