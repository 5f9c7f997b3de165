/*
 * Bundles a member's editable profile: names, mobile code and number, birthday, gender,
 * nationality, two address lines and four subscription flags.
 */
package com.belvitec.data.delegate.model.request

/**
 * Only the nationality id is an Int; the subscription flags are Booleans and all other fields are
 * Strings.
 */
data class UpdateProfileRequest(
    val member_id: String,
    val member_first_name: String,
    val member_last_name: String,
    val member_mobile_code: String,
    val member_mobile: String,
    val member_birthday: String,
    val member_gender: String,
    val member_nationality_id: Int,
    val member_address_1: String,
    val member_address_2: String,
    val member_subscription_email: Boolean,
    val member_subscription_sms: Boolean,
    val member_subscription_device: Boolean,
    val member_subscription_mail: Boolean,
)
