/*
 * Wraps an optional reward and optional error text, with no error code field.
 */
package com.belvitec.domain.model.wallet

import com.belvitec.domain.model.delights.Reward

data class StampRewardDetailsResult (
    val stampReward: Reward? = null,
    val errorMessage: String? = null
)
