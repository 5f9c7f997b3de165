/*
 * Links a promotion to one category, by id and name, within a country.
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

data class PromotionCategoriesData(
    @SerializedName("Country") val country: String?,
    @SerializedName("Country_Id") val country_Id: Int = 0,
    @SerializedName("Promotion_Id") val promotion_Id: String?,
    @SerializedName("Category_Id") val category_Id: String?,
    @SerializedName("Category_Name") val category_Name: String?
)
