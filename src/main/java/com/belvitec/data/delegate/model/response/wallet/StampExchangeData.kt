/*
 * Keys match the field names; remaining_stamp_awarded reads 0 when absent, and the expiry date
 * stays text.
 */
package com.belvitec.data.delegate.model.response.wallet

data class StampExchangeData(
    val remaining_stamp_awarded:Int = 0,
    val reward_expiry_date:String?,
)
