/*
 * Wraps one non-null member stamp id as an immutable value.
 */
package com.belvitec.domain.model.wallet

data class GetStampExchangeIntent(
    val memberStampId: String
)
