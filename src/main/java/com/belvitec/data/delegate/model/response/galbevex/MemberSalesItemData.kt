package com.belvitec.data.delegate.model.response.galbevex

/**
 * All properties are nullable, so each read needs a null check.
 */
data class MemberSalesItemData(
    val MemberSalesTranDetailId: String?,
    val Item_Description: String?,
    val Item_Quantity: Int?,
    val Item_Unit_Price: Double?,
    val Item_discount: Double?,
    val Item_Amount: Double?,
    val RatingStatus: Int?,
    val Product_SKU: String?
)
