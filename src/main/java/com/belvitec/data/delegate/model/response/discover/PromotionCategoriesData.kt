package com.belvitec.data.delegate.model.response.discover

/**
 * Country_Id is 0 when not supplied, never null; the string fields may be null.
 */
data class PromotionCategoriesData(
    val Country: String?,
    val Country_Id: Int = 0,
    val Promotion_Id: String?,
    val Category_Id: String?,
    val Category_Name: String?
)
