/*
 * Describes one line item of a member sale as Gson reads it from JSON, with each property matched
 * to its @SerializedName key.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

/**
 * Item_Amount is not computed here from quantity, unit price or discount; it is kept exactly as
 * sent, and any missing key stays null.
 */
data class MemberSalesItemData(
    @SerializedName("MemberSalesTranDetailId") val memberSalesTranDetailId: String?,
    @SerializedName("Item_Description") val item_Description: String?,
    @SerializedName("Item_Quantity") val item_Quantity: Int?,
    @SerializedName("Item_Unit_Price") val item_Unit_Price: Double?,
    @SerializedName("Item_discount") val item_discount: Double?,
    @SerializedName("Item_Amount") val item_Amount: Double?,
    @SerializedName("RatingStatus") val ratingStatus: Int?,
    @SerializedName("Product_SKU") val product_SKU: String?
)
