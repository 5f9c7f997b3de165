/*
 * Carries one outlet tag entry decoded by Gson, with each field bound to the JSON key named in its
 * annotation.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

data class OutletTagData(
    @SerializedName("Tag_Id") val tag_Id: Int = 0,

    @SerializedName("Country_Id") val country_Id: Int = 0,

    @SerializedName("Country_Name") val country_Name: String?,

    @SerializedName("Tag_Name") val tag_Name: String?
)
