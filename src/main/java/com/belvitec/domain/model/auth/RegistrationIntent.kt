/*
 * Bundles the values for a member registration: profile, contact details, password with its
 * confirmation, referral code, four subscription flags, and language, country and device ids.
 */
package com.belvitec.domain.model.auth

/**
 * No field has a default, so callers must supply all twenty values.
 */
data class RegistrationIntent(
    val memberAddress1: String,
    val memberAddress2: String,
    val memberBirthday: String,
    val memberConfirmPassword: String,
    val memberEmail: String,
    val memberFirstName: String,
    val memberGender: String,
    val memberLastName: String,
    val memberMobileCode: String,
    val memberMobile: String,
    val memberPassword: String,
    val memberPushNotificationToken: String,
    val memberReferalCode: String,
    val memberSubscriptionDevice: Boolean,
    val memberSubscriptionEmail: Boolean,
    val memberSubscriptionSms: Boolean,
    val memberSubscriptionMail: Boolean,
    val languageId: Int,
    val countryId: Int,
    val deviceType: Int,
)
