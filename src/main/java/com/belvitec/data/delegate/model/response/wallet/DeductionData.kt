package com.belvitec.data.delegate.model.response.wallet

/**
 * Deduction_Bill is held as a String, not a number, and may be null.
 */
data class DeductionData(
    val Deduction_Bill: String?,
    val Member_Reward_Id: String?
)
