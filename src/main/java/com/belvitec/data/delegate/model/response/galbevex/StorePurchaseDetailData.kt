package com.belvitec.data.delegate.model.response.galbevex

/**
 * Every field is nullable and has no default, so readers must handle null for each one, including
 * the item list and the campaign.
 */
data class StorePurchaseDetailData(
    val Country_Id: Int?,
    val Member_Sales_Tran_No: String?,
    val Member_Sales_GST: Double?,
    val Member_Sales_Subtotal: Double?,
    val Member_Sales_Rounding: Double?,
    val Member_Sales_Item: List<MemberSalesItemData>?,
    val Member_Id: String?,
    val Member_Sales_Outlet_Name: String?,
    val Member_Sales_Id: String?,
    val Member_Sales_Total: Double?,
    val Member_Sales_galbeVex: Int?,
    val Member_Sales_Tran_Date: String?,
    val Member_Sales_Tran_Time: String?,
    val Member_Store_Purchase_Description: String?,
    val Member_Store_Purchases_Status: Int?,
    val Is_Campaign_Active: Boolean?,
    val Can_Rate:Boolean?,
    val Member_Sale_Campaign: MemberSaleCampaignData?

)
