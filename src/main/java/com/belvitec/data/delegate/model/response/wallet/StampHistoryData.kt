package com.belvitec.data.delegate.model.response.wallet

/**
 * All fields are nullable, and dates stay unparsed strings; callers must handle both.
 */
data class StampHistoryData(
	val Stamp_History_Id: String?,
	val Stamp_History_Type: String?,
	val Amount_Spent: Double?,
	val Stamp_Count: Int?,
	val Stamp_History_Date: String?,
	val Stamp_Name: String?,
	val Stamp_Avaliable_End: String?
)
