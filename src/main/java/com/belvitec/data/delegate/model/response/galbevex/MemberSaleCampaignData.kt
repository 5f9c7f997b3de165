package com.belvitec.data.delegate.model.response.galbevex

/**
 * All properties are nullable, so each read needs a null check.
 */
data class MemberSaleCampaignData(
    val Campaign_Name: String?,
    val Original_Member_Sales_galbeVex: Int?,
    val DMile_Multiplier: Int?
)
