/*
 * Holds the outcome of a rating, and every field is nullable and defaults to null.
 */
package com.belvitec.domain.model.galbevex

data class RateProductResult(
    val isDmileReward: Boolean? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
    val dMileRewardCount: Int? = null,
)
