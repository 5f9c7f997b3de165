/*
 * Holds one wallet reward as an immutable value: ids, text, dates kept as strings, status and type
 * as both text and number, plus outlet and image data.
 */
package com.belvitec.domain.model.wallet

/**
 * Every field has a default, so callers may set any subset; only the two ids, outlet list and
 * single image can be null.
 */
data class Wallet (
    val memberRewardId: String? = null,
    val rewardDeductionAmount: Double = 0.0,
    val rewardCode: String = "",
    val rewardDescription: String = "",
    val rewardTerms: String = "",
    val rewardCountry: String = "",
    val rewardCountryId: Int = 0,
    val rewardGalbeVexAmount: Int = 0,
    val rewardImageUrl: String = "",
    val rewardExpiredOn: String = "",
    val rewardId: String? = null,
    val rewardIssueOn: String = "",
    val rewardName: String = "",
    val rewardReceivedOn: String = "",
    val rewardRedeemedOn: String = "",
    val rewardStatus: String = "",
    val rewardStatusValue: Int = 0,
    val rewardThumbnailImageUrl: String = "",
    val rewardType: String = "",
    val rewardTypeValue: Int = 0,

    val rewardOutletList: List<WalletOutlet>? = null,
    val rewardImage: WalletImage? = null,
    val rewardImageList: List<WalletImage> = emptyList(),
    val rewardOutletNameList: String = ""
)
