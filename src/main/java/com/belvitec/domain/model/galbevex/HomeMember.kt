/*
 * Holds one member's profile, rank, spending, reward and anniversary values in a single object.
 * Every property has a default, so an instance can be built with no arguments and filled through
 * named arguments or copy.
 */
package com.belvitec.domain.model.galbevex

/**
 * As a data class, its equals, hashCode and copy cover every constructor property. memberRankUp is
 * the only var, so changing it after construction changes the object's equality and hash.
 */
data class HomeMember(
    val memberBarcodeUrl: String = "",
    val memberCode: String = "",
    val memberCountry: String = "",
    val memberCountryValue: Int = 0,
    val memberId: String = "",
    val memberRank: String = "",
    var memberRankUp: String = "",
    val memberRankValue: Int = 0,
    val memberRegisterDate: String = "",
    val memberSpendingAmount: Double = 0.0,
    val memberMaintainAmount: Double = 0.0,
    val formattedMemberMaintainAmount: String = "",
    val memberRankUpAmount: Double = 0.0,
    val formattedMemberRankUpAmount: String = "",
    val memberdMilesAmount: Int = 0,
    val memberRankUpProgress: Int = 0,
    val memberAlertCount: Int = 0,
    val formattedMemberRankUp: String = "",
    val memberFirstName: String = "",
    val memberLastName: String = "",
    val memberEmail: String = "",
    val memberBirthday: String = "",
    val shouldStartSushiAnim: Boolean = false,
    val previousAnniversaryDate: String = "",
    val nextAnniversaryDate: String = "",
    val sushi_count: Int = 0,
    val isStay: Boolean = false,
    val hasNewReward: Boolean = false,
    val hasNewStamp: Boolean = false,
    val exchangableActualAmount: String = "",
    val memberGalbevexExpireDate: String = ""
)
