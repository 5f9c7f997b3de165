/*
 * Ties a promotion id to one outlet's id, code, name and country; countryId defaults to 0.
 */
package com.belvitec.domain.model.discover

data class PromotionOutlet(
    val promotionId: String?,
    val outletId: String?,
    val outletCode: String?,
    val outletName: String?,
    val country: String?,
    val countryId: Int = 0
)
