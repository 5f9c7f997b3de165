package com.belvitec.data.delegate.model.response.wallet

/**
 * Every field is nullable; Country_Id is non-null and defaults to 0 when not passed.
 */
data class WalletOutletData(
    val Reward_Id: String?,
    val Outlet_Id: String?,
    val Outlet_Code: String?,
    val Outlet_Name: String?,
    val Country: String?,
    val Country_Id: Int = 0

)
