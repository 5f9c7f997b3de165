/*
 * Holds one store purchase's detail as Gson reads it from a JSON response, with each
 * SerializedName key tying a JSON field name to its Kotlin property. Every property is nullable,
 * so a missing key or a JSON null ends up as null. The line items are read as a list of
 * MemberSalesItemData and the campaign as a MemberSaleCampaignData.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

/**
 * The GST, subtotal, rounding and total amounts are Doubles, so a JSON number such as 12 is read
 * as 12.0. The date and time fields stay as the raw strings from the response.
 */
data class StorePurchaseDetailData(
    @SerializedName("Country_Id") val country_Id: Int?,
    @SerializedName("Member_Sales_Tran_No") val member_Sales_Tran_No: String?,
    @SerializedName("Member_Sales_GST") val member_Sales_GST: Double?,
    @SerializedName("Member_Sales_Subtotal") val member_Sales_Subtotal: Double?,
    @SerializedName("Member_Sales_Rounding") val member_Sales_Rounding: Double?,
    @SerializedName("Member_Sales_Item") val member_Sales_Item: List<MemberSalesItemData>?,
    @SerializedName("Member_Id") val member_Id: String?,
    @SerializedName("Member_Sales_Outlet_Name") val member_Sales_Outlet_Name: String?,
    @SerializedName("Member_Sales_Id") val member_Sales_Id: String?,
    @SerializedName("Member_Sales_Total") val member_Sales_Total: Double?,
    @SerializedName("Member_Sales_galbeVex") val member_Sales_galbeVex: Int?,
    @SerializedName("Member_Sales_Tran_Date") val member_Sales_Tran_Date: String?,
    @SerializedName("Member_Sales_Tran_Time") val member_Sales_Tran_Time: String?,
    @SerializedName("Member_Store_Purchase_Description") val member_Store_Purchase_Description: String?,
    @SerializedName("Member_Store_Purchases_Status") val member_Store_Purchases_Status: Int?,
    @SerializedName("Is_Campaign_Active") val is_Campaign_Active: Boolean?,
    @SerializedName("Can_Rate") val can_Rate:Boolean?,
    @SerializedName("Member_Sale_Campaign") val member_Sale_Campaign: MemberSaleCampaignData?

)
