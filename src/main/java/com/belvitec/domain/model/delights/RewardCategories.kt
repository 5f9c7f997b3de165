/*
 * Serializable value holding a reward's category and country; countryId alone defaults to 0.
 */
package com.belvitec.domain.model.delights

import java.io.Serializable

data class RewardCategories(
    val country: String?,
    val countryId: Int? =0,
    val rewardId: String?,
    val rewardCategoryId: String?,
    val rewardCategoryName: String?
) : Serializable
