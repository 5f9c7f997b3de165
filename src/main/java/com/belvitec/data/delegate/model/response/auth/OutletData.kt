package com.belvitec.data.delegate.model.response.auth

/**
 * Outlet_Id is a String, while Country_Id is an Int that defaults to 0.
 */
data class OutletData(
    val Outlet_Id: String?,
    val Country_Id: Int = 0,
    val Country_Name: String?,
    val Outlet_Code: String?,
    val Outlet_Name: String?,
)
