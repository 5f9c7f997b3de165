/*
 * Holds two nullable reward ids plus a required reward type, country id and four non-null code
 * strings.
 */
package com.belvitec.domain.model.wallet

data class RedeemIntent(
    val reward_id: String?,
    val member_reward_id: String?,
    val reward_type: Int,
    val country_id: Int,
    val random_code: String,
    val country_code: String,
    val outlet_code: String,
    val pos_code: String
)
