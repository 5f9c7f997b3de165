/*
 * Carries an exchanged reward or an error code and message, all null by default.
 */
package com.belvitec.domain.model.delights

data class ExchangeRewardResult(
    val exchangedReward: ExchangedReward? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
)
