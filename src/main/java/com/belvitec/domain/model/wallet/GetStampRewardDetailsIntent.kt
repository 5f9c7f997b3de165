/*
 * Carries required stamp card and reward ids, plus a nullable member stamp id.
 */
package com.belvitec.domain.model.wallet

data class GetStampRewardDetailsIntent(
    val stampCardId: String,
    val stampRewardId: String,
    val memberStampId: String?
)
