package com.belvitec.data.delegate.model.response.discover

/**
 * Country_Id defaults to 0 rather than null; all identifiers and names may be null.
 */
data class PromotionOutletData(
    val Promotion_Id: String?,
    val Outlet_Id: String?,
    val Outlet_Code: String?,
    val Outlet_Name: String?,
    val Country: String?,
    val Country_Id: Int = 0
)
