/*
 * Holds one in-store purchase record, and every field has a default, so it can be built with no
 * arguments.
 */
package com.belvitec.domain.model.galbevex

import com.belvitec.domain.model.profile.editprofile.MembershipCountryType

/**
 * Amounts, dates and times are kept as strings, and countryId defaults to the SINGAPORE membership
 * value.
 */
data class InStorePurchase(
    val countryId: Int = MembershipCountryType.SINGAPORE.value,
    val memberId: String = "",
    val memberSalesOutletName: String = "",
    val memberSalesId: String = "",
    val memberSalesTotal: String = "",
    val memberSalesdMiles: Int = 0,
    val memberSalesTranDate: String = "",
    val memberSalesTranTime: String = "",
    val memberStorePurchaseDescription: String = "",
    val transactionType: String = "",
    val memberStorePurchasesStatus: Int = 0,
    val dMileMultiplier: Int = 0,
    val canRate: Boolean = false

)
