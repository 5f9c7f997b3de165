/*
 * Holds one EventPrmotion or an error message and code, all null by default.
 */
package com.belvitec.domain.model.discover

data class PromotionDetailsResult(
    val promotionDetails: EventPrmotion? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
) {
}
