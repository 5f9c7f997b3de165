package com.belvitec.data.delegate.model.response.delights

/**
 * Country_Id falls back to 0 when omitted; the other fields may be null.
 */
data class RewardCategoriesData(
    val Country: String?,
    val Country_Id: Int = 0,
    val reward_Id: String?,
    val Category_Id: String?,
    val Category_Name: String?
)
