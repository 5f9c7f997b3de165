package com.belvitec.data.delegate.model.response.discover

/**
 * Country_Id falls back to 0 when omitted, while the type and promotion fields may be null.
 */
data class PromotionTypeData(
    val Country: String?,
    val Country_Id: Int = 0,
    val Type_Id: String?,
    val Type_Name: String?,
    val Promotion_Id: String?
)
