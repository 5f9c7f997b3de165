/*
 * Holds a stamp exchange outcome; omitted fields default to zero and empty text.
 */
package com.belvitec.domain.model.wallet

data class StampExchange(
    val remainingStampAwarded: Int = 0,
    val rewardExpiryDate: String = ""
)
