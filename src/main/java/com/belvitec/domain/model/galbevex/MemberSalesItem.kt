package com.belvitec.domain.model.galbevex

/**
 * Member sales item
 */

data class MemberSalesItem(
    val memberSalesTranDetailId: String,
    val itemDescription: String?,
    val itemQuantity: Int?,
    val itemUnitPrice: String?,
    val itemDiscount: String?,
    val itemAmount: String?,
    val ratingStatus: Int,
    val productSKU: String
)
