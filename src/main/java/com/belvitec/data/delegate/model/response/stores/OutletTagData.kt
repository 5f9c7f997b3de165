/*
 * One tag as read by Gson: a nullable numeric id, a name and nested image URLs.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

data class OutletTagData(
    @SerializedName("Tag_Id") val tag_Id: Int?,
    @SerializedName("Tag_Name") val tag_Name: String?,
    @SerializedName("Tag_Image") val tag_Image: TagImageData,
)
