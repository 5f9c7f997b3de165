/*
 * Carries a campaign name, the original galbeVex value and the multiplier, which Gson reads under
 * the keys given in @SerializedName.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

data class MemberSaleCampaignData(
    @SerializedName("Campaign_Name") val campaign_Name: String?,
    @SerializedName("Original_Member_Sales_galbeVex") val original_Member_Sales_galbeVex: Int?,
    @SerializedName("DMile_Multiplier") val dMile_Multiplier: Int?
)
