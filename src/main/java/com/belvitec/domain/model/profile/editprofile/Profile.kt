/*
 * Holds one member's profile: id, code, email, photo and the referral code are read-only, while
 * names, contact, birthday, gender, nationality, addresses and four subscription flags can be
 * reassigned.
 */
package com.belvitec.domain.model.profile.editprofile

/**
 * Every parameter has a default, so Profile() builds an instance without arguments; equality and
 * copy cover all nineteen properties.
 */
data class Profile (
    val memberId: String = "",
    val memberCode: String = "",
    val memberEmail: String = "",
    var memberFirstName: String = "",
    var memberLastName: String = "",
    var memberMobileCode: String = "",
    var memberMobile: String = "",
    val memberProfilePhoto: String = "",
    var memberBirthday: String = "",
    var memberGender: String = "",
    var memberGenderType: Int = 0,
    var memberNationality: String = "",
    var memberAddress1: String = "",
    var memberAddress2: String = "",
    val memberReveralCode: String = "",
    var memberSubscriptionEmail: Boolean = false,
    var memberSubscriptionSms: Boolean = false,
    var memberSubscriptionDevice: Boolean = false,
    var memberSubscriptionMail: Boolean = false
)
