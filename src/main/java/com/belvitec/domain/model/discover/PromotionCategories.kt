/*
 * Holds promotion, category and country identifiers; only countryId has a default.
 */
package com.belvitec.domain.model.discover

data class PromotionCategories(
    val country: String?,
    val countryId: Int = 0,
    val promotionId: String?,
    val promotionCategoryId: String?,
    val promotionCategoryName: String?
)
