package com.belvitec.data.delegate.model.response.auth

/**
 * Country_Id defaults to 0; every String field is nullable and has no default.
 */
data class RewardCategoriesTypeData(
    val Categories_Id: String?,
    val Categories_Name: String?,
    val Country_Id: Int = 0,
    val Country_Name: String?
)
