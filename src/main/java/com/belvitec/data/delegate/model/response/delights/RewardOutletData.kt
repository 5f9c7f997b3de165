/*
 * Gson model linking a reward to one outlet, with each capitalized JSON key mapped onto a Kotlin
 * property.
 */
package com.belvitec.data.delegate.model.response.delights

import com.google.gson.annotations.SerializedName

/**
 * All fields except Country_Id are nullable; a missing Country_Id reads as 0 rather than null.
 */
data class RewardOutletData(
    @SerializedName("Reward_Id") val reward_Id: String?,
    @SerializedName("Outlet_Id") val outlet_Id: String?,
    @SerializedName("Outlet_Code") val outlet_Code: String?,
    @SerializedName("Outlet_Name") val outlet_Name: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("Country_Id") val country_Id: Int = 0
)
