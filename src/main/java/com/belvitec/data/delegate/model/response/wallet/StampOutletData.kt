package com.belvitec.data.delegate.model.response.wallet

/**
 * Every field is nullable, so an outlet may lack an id, code or name.
 */
data class StampOutletData(
	val Outlet_Id: String?,
	val Outlet_Code: String?,
	val Outlet_Name: String?
)
