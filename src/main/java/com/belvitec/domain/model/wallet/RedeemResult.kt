/*
 * Carries a redeem outcome; every field is nullable and defaults to null.
 */
package com.belvitec.domain.model.wallet

data class RedeemResult(
    val deductionBill: String? = null,
    val memberRewardId: String? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
