/*
 * Bundles a redeemable flag, nullable outlet, category and reward type lists, an optional sort
 * order and paging.
 */
package com.belvitec.domain.model.wallet

data class GetWalletRewardListIntent(
    val isShowRedeemable: Boolean,
    val outletId: java.util.ArrayList<String>?,
    val categoryId: java.util.ArrayList<String>?,
    val rewardType: java.util.ArrayList<Int>?,
    val orderBy: Int?,
    val page_index: Int,
    val page_size: Int
)
