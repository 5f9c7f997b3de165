/*
 * Serializable value linking a reward to one outlet; countryId is non-null and defaults to 0.
 */
package com.belvitec.domain.model.delights

import java.io.Serializable

data class RewardOutlet(
    val rewardId: String?,
    val outletId: String?,
    val outletCode: String?,
    val outletName: String?,
    val country: String?,
    val countryId: Int = 0
) : Serializable
