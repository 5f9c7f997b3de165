/*
 * Carries a described media link and its thumbnail, parsed from JSON by Gson.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

data class RecipePhotoVideoData(
    @SerializedName("Description") val description: String?,
    val URL: String?,
    @SerializedName("Thumbnail") val thumbnail: String?
)
