/*
 * Gathers reward, country, outlet and POS codes for one redemption.
 */
package com.belvitec.data.delegate.model.request

/**
 * Only the two reward ids may be null; every other field is required.
 */
data class RedeemRequest(
    val reward_id: String?,
    val member_reward_id: String?,
    val reward_type: Int,
    val Country_id: Int,
    val random_code: String,
    val country_code: String,
    val outlet_code: String,
    val pos_code: String
)
