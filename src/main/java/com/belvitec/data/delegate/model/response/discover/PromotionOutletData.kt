/*
 * Links a promotion to one outlet, identified by id, code and name, within a country.
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

data class PromotionOutletData(
    @SerializedName("Promotion_Id") val promotion_Id: String?,
    @SerializedName("Outlet_Id") val outlet_Id: String?,
    @SerializedName("Outlet_Code") val outlet_Code: String?,
    @SerializedName("Outlet_Name") val outlet_Name: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("Country_Id") val country_Id: Int = 0
)
