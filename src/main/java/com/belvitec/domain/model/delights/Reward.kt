/*
 * Models one reward as a plain value type with no behaviour of its own, grouping price, quantity,
 * expiry, status, images, outlets, categories, an optional stamp and exchange figures.
 */
package com.belvitec.domain.model.delights

import com.belvitec.domain.model.wallet.Stamp

/**
 * Every property has a default: empty strings, zeros, empty lists, a default RewardImage, and null
 * for rewardStampInfo, the only nullable property, so Reward() builds with no arguments. As a data
 * class, equality compares all properties, nested lists included.
 */
data class Reward(
    val memberRewardId: String = "",
    val rewardId: String = "",
    val rewardCode: String = "",
    val rewardCountry: String = "",
    val rewardCountryId: Int = 0,
    val rewardName: String = "",
    val rewardDescription: String = "",
    val rewardType: String = "",
    val rewardType_value: Int = 0,
    val rewardPrice: Double = 0.0,
    val rewardQuantity: Int = 0,
    val rewardTerms: String = "",
    val rewardGalbeVex: Int = 0,
    val rewardGalbeVexDiscount: Int = 0,
    val rewardExpiredOn: String = "",
    val rewardStatus: String = "",
    val rewardStatusValue: Int = 0,
    val rewardImage: RewardImage = RewardImage(),
    val rewardImageList: List<RewardImage> = emptyList(),
    val rewardOutletList: List<RewardOutlet> = emptyList(),
    val rewardCategoriesList: List<RewardCategories> = emptyList(),
    val rewardOutletNameList: String = "",
    val rewardStampInfo: Stamp? = null,
    val rewardRedeemedOn: String = "",
    val memberGalbeVexAmount: Int = 0,
    val galbeVexExchangeRate: Int = 0,
    val currencyExchangeRate: Int = 0,
    val maxExchangableActualAmount: Double = 0.0
)
