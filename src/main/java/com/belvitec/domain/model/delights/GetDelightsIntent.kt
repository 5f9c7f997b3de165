/*
 * Groups a redeemable flag, nullable id and type lists, a nullable ordering, and required
 * page_index and page_size.
 */
package com.belvitec.domain.model.delights

data class GetDelightsIntent(
    val isShowRedeemable: Boolean,
    val outletId: ArrayList<String>?,
    val categoryId: ArrayList<String>?,
    val rewardType: ArrayList<Int>?,
    val orderBy: Int?,
    val page_index: Int,
    val page_size: Int,
)
