/*
 * Holds a list of EventPrmotion or an error message and code, all null by default.
 */
package com.belvitec.domain.model.discover

data class PromotionsResult(
    val promotions: List<EventPrmotion>? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
) {
}
