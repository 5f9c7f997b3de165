/*
 * Wraps one ExchangedReward, so equality and hashCode follow that reward.
 */
package com.belvitec.domain.model.event

import com.belvitec.domain.model.galbevex.ExchangedReward

data class ExchangedItemClickEvent(
    val exchangedReward: ExchangedReward,
)
