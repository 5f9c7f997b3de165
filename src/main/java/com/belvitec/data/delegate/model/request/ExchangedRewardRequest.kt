/*
 * Holds a reward id string, an integer reward type and an integer amount.
 */
package com.belvitec.data.delegate.model.request

data class ExchangedRewardRequest(
    val reward_id: String,
    val reward_type: Int,
    val exchanged_dMile_amount: Int
)
