/*
 * Describes one reward category for a country; Gson maps capitalised JSON keys onto the fields,
 * while reward_Id is matched by its own name.
 */
package com.belvitec.data.delegate.model.response.delights

import com.google.gson.annotations.SerializedName

/**
 * country_Id falls back to 0 when constructed without it.
 */
data class RewardCategoriesData(
    @SerializedName("Country") val country: String?,
    @SerializedName("Country_Id") val country_Id: Int = 0,
    val reward_Id: String?,
    @SerializedName("Category_Id") val category_Id: String?,
    @SerializedName("Category_Name") val category_Name: String?
)
