/*
 * Holds a product-rating reward: an integer amount and a flag, defaulting to zero and false.
 */
package com.belvitec.data.delegate.model.response.rate

import com.google.gson.annotations.SerializedName

data class RateProductData(
    @SerializedName("RewardDMileAmount") val rewardDMileAmount: Int = 0,
    @SerializedName("IsDmileReward") val isDmileReward: Boolean = false
)
