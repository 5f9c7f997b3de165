/*
 * Links a promotion to one type, by type id and name, within a country.
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

data class PromotionTypeData(
    @SerializedName("Country") val country: String?,
    @SerializedName("Country_Id") val country_Id: Int = 0,
    @SerializedName("Type_Id") val type_Id: String?,
    @SerializedName("Type_Name") val type_Name: String?,
    @SerializedName("Promotion_Id") val promotion_Id: String?
)
