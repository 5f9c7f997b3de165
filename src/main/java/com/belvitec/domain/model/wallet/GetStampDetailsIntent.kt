/*
 * Pairs a required stamp card id with a nullable member stamp id.
 */
package com.belvitec.domain.model.wallet

data class GetStampDetailsIntent(
    val stampCardId: String,
    val memberStampId: String?
)
