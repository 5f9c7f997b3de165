/*
 * Describes one store purchase: transaction number, GST, subtotal, rounding and total kept as
 * strings, line items, outlet, date, time, status and an optional campaign.
 */
package com.belvitec.domain.model.galbevex

import com.belvitec.domain.model.profile.editprofile.MembershipCountryType

/**
 * Every field has a default, so an instance can be built with no arguments; countryId defaults to
 * the Singapore membership value, memberSaleCampaign to null.
 */
data class StorePurchaseDetail(
    val countryId: Int = MembershipCountryType.SINGAPORE.value,
    val memberSalesTranNo: String = "",
    val memberSalesGST: String = "",
    val memberSalesSubtotal: String = "",
    val memberSalesRounding: String = "",
    val memberSalesItem: List<MemberSalesItem> = emptyList(),
    val memberId: String = "",
    val memberSalesOutletName: String = "",
    val memberSalesId: String = "",
    val memberSalesTotal: String = "",
    val memberSalesdMiles: Int = 0,
    val memberSalesTranDate: String = "",
    val memberSalesTranTime: String = "",
    val memberStorePurchaseDescription: String = "",
    val memberStorePurchasesStatus: Int = 0,
    val isCampaignActive: Boolean = false,
    val canRate: Boolean = false,
    val memberSaleCampaign: MemberSaleCampaign? = null,
)
