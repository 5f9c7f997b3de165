package com.belvitec.data.delegate.model.response.rate

/**
 * Both fields are non-null, so omitted values become 0 and false.
 */
data class RateProductData(
    val RewardDMileAmount: Int = 0,
    val IsDmileReward: Boolean = false
)
