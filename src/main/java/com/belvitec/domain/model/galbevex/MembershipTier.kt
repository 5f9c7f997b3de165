/*
 * Holds one membership tier's rank, amounts, country and currency, and every field has a default.
 */
package com.belvitec.domain.model.galbevex

/**
 * Only isLock and isCurrent can change after construction, and a default tier starts locked and
 * not current.
 */
data class MembershipTier(
    val rankId: Int = 0,

    val rankDescription: String = "",

    val galbevexAmount: Int = 0,

    val spentAmount: Int = 0,

    val formattedNextTierAmount: String = "",

    val nextTierAmount: Double = 0.0,

    val country: String = "",

    val countryValue: Int = 0,

    val statusValue: Boolean = false,

    var isLock: Boolean = true,

    var isCurrent: Boolean = false,

    val currency: String = ""
)
