/*
 * Holds one outlet's id, code and name, filled by Gson from the annotated JSON keys; absent keys
 * stay null.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

data class StampOutletData(
	@SerializedName("Outlet_Id") val outlet_Id: String?,
	@SerializedName("Outlet_Code") val outlet_Code: String?,
	@SerializedName("Outlet_Name") val outlet_Name: String?
)
