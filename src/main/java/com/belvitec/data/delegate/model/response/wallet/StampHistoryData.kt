/*
 * Holds one stamp history entry, filled by Gson from the JSON keys named in each SerializedName
 * annotation; every field is nullable, so a key missing from the response leaves that field null.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

data class StampHistoryData(
	@SerializedName("Stamp_History_Id") val stamp_History_Id: String?,
	@SerializedName("Stamp_History_Type") val stamp_History_Type: String?,
	@SerializedName("Amount_Spent") val amount_Spent: Double?,
	@SerializedName("Stamp_Count") val stamp_Count: Int?,
	@SerializedName("Stamp_History_Date") val stamp_History_Date: String?,
	@SerializedName("Stamp_Name") val stamp_Name: String?,
	@SerializedName("Stamp_Avaliable_End") val stamp_Avaliable_End: String?
)
