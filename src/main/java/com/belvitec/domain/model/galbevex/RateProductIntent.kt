/*
 * Carries one product review: the product and purchase identifiers, the country, three integer
 * ratings and the review text.
 */
package com.belvitec.domain.model.galbevex

data class RateProductIntent(
    val productSKU: String,
    val productName: String,
    val countryId: Int,
    val memberSalesTranDetailId: String,
    val priceRate: Int,
    val qualityRate: Int,
    val rePurchaseRate: Int,
    val review: String,
)
