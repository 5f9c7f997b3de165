/*
 * Carries one promotion type entry decoded by Gson; its id is a nullable string, unlike the
 * integer country id beside it.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

data class PromotionTypeData(
    @SerializedName("Promotion_Id") val promotion_Id: String?,
    @SerializedName("Promotion_Name") val promotion_Name: String?,
    @SerializedName("Country_Id") val country_Id: Int = 0,
    @SerializedName("Country_Name") val country_Name: String?
)
