/*
 * Holds one in-store purchase record as Gson parses it from a JSON response, with each property
 * bound to its JSON key by @SerializedName.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so a key missing from the JSON leaves that
 * property null, and callers must check each one before use. The property names keep the
 * underscores of the JSON keys instead of using camelCase.
 */
data class InStorePurchaseData(
    @SerializedName("Country_Id") val country_Id: Int?,
    @SerializedName("Member_Id") val member_Id: String?,
    @SerializedName("Member_Sales_Outlet_Name") val member_Sales_Outlet_Name: String?,
    @SerializedName("Member_Sales_Id") val member_Sales_Id: String?,
    @SerializedName("Member_Sales_Total") val member_Sales_Total: Double?,
    @SerializedName("Member_Sales_galbeVex") val member_Sales_galbeVex: Int?,
    @SerializedName("Member_Sales_Tran_Date") val member_Sales_Tran_Date: String?,
    @SerializedName("Member_Sales_Tran_Time") val member_Sales_Tran_Time: String?,
    @SerializedName("Member_Store_Purchase_Description") val member_Store_Purchase_Description: String?,
    @SerializedName("TransactionType") val transactionType: String?,
    @SerializedName("Member_Store_Purchases_Status") val member_Store_Purchases_Status: Int?,
    @SerializedName("DMile_Multiplier") val dMile_Multiplier: Int?,
    @SerializedName("CanRate") val canRate: Boolean?
)
