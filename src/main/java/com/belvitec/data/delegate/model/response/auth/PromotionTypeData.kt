package com.belvitec.data.delegate.model.response.auth

/**
 * Promotion_Id is a nullable String; only Country_Id defaults to 0.
 */
data class PromotionTypeData(
    val Promotion_Id: String?,
    val Promotion_Name: String?,
    val Country_Id: Int = 0,
    val Country_Name: String?
)
