/*
 * Ties a promotion id to a type id and name in one country; countryId defaults to 0.
 */
package com.belvitec.domain.model.discover

data class PromotionType(
    val country: String?,
    val  countryId: Int = 0,
    val typeId: String?,
    val typeName: String?,
    val promotionId: String?
)
