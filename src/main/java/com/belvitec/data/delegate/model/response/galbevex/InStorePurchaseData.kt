package com.belvitec.data.delegate.model.response.galbevex

/**
 * Every property is nullable and has no default, so callers must pass each one and handle null on
 * read.
 */
data class InStorePurchaseData(
    val Country_Id: Int?,
    val Member_Id: String?,
    val Member_Sales_Outlet_Name: String?,
    val Member_Sales_Id: String?,
    val Member_Sales_Total: Double?,
    val Member_Sales_galbeVex: Int?,
    val Member_Sales_Tran_Date: String?,
    val Member_Sales_Tran_Time: String?,
    val Member_Store_Purchase_Description: String?,
    val TransactionType: String?,
    val Member_Store_Purchases_Status: Int?,
    val DMile_Multiplier: Int?,
    val CanRate: Boolean?
)
