/*
 * Describes one stamp card entry, covering its progress, reward, validity dates, terms and display
 * flags, as an immutable value.
 */
package com.belvitec.domain.model.wallet

/**
 * Every field has a default, so Stamp() can be built with no arguments. Four fields default to
 * null: stampCardId, memberStampId, stampImage and stampRewardId. Counts default to zero and flags
 * to false, and the dates stay as unparsed strings.
 */
data class Stamp(
    val stampCardId: String? = null,
    val memberStampId: String? = null,
    val stampName: String = "",
    val stampImage: String? = null,
    val stampAvaliableEnd: String = "",
    val stampAwarded: Int = 0,
    val isStampCompleted: Boolean = false,
    val stampImageThumbnail: String = "",
    val isStampExpired: Boolean = false,
    val stampDescription: String = "",
    val stampTotal: Int = 0,
    val stampRewardId: String? = null,
    val stampRewardName: String = "",
    val stampRewardImage: String = "",
    val isStampRedeemed: Boolean = false,
    val stampTermsAndCondition: String = "",
    val stampCompletionDate: String = "",
    val totalStampNeeded: Int = 0,
    val memberId: String = "",
    val memberRewardId: String = "",
    val stampOutletListName: String = "",
    val isShowAnimation: Boolean = false,
    val isStampRewardExchangeable: Boolean = false
)
