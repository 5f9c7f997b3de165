/*
 * Outlet details are all nullable strings, except countryId, which defaults to 0.
 */
package com.belvitec.domain.model.wallet

data class WalletOutlet(
    val rewardId: String?,
    val outletId: String?,
    val outletCode: String?,
    val outletName: String?,
    val country: String?,
    val countryId: Int = 0
)
