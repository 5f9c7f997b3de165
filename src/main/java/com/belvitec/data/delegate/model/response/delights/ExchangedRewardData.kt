/*
 * Result of a reward exchange: a nullable balance and an expiry date string.
 */
package com.belvitec.data.delegate.model.response.delights

data class ExchangedRewardData(
    val galbeVex_balance: Int?,
    val reward_expiry_date: String?
)
