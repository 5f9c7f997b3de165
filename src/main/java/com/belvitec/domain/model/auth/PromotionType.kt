/*
 * Promotion type with string id and name, linked to a country; no defaults.
 */
package com.belvitec.domain.model.auth

data class PromotionType(
    val promotionId: String,
    val promotionName: String,
    val countryId: Int,
    val countryName: String
)
