/*
 * Holds every profile field for a single update as one immutable value; birthday stays a string,
 * gender and nationality are integer codes, and four flags record subscription choices.
 */
package com.belvitec.domain.model.profile

data class UpdateProfileIntent(
    val memberFirstName: String,
    val memberLastName: String,
    val memberMobileCode: String,
    val memberMobile: String,
    val memberBirthday: String,
    val memberGenderType: Int,
    val memberNationalityId: Int,
    val memberAddress1: String,
    val memberAddress2: String,
    val memberSubscriptionEmail: Boolean,
    val memberSubscriptionSms: Boolean,
    val memberSubscriptionDevice: Boolean,
    val memberSubscriptionMail: Boolean
)
