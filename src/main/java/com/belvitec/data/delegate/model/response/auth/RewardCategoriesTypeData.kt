/*
 * JSON row pairing a reward category's id and name with a country's id and name.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave the strings null and Country_Id 0.
 */
data class RewardCategoriesTypeData(
    @SerializedName("Categories_Id") val categories_Id: String?,
    @SerializedName("Categories_Name") val categories_Name: String?,
    @SerializedName("Country_Id") val country_Id: Int = 0,
    @SerializedName("Country_Name") val country_Name: String?
)
