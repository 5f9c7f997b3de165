/*
 * Bundles a new member's contact details, password, referral code, four subscription flags, push
 * token, device type, language and country for registration.
 */
package com.belvitec.data.delegate.model.request

/**
 * No field is nullable or has a default, so callers must supply all seventeen, including
 * requested_time and signature as strings.
 */
data class RegistrationRequest(
    val member_email: String,
    val member_first_name: String,
    val member_last_name: String,
    val member_mobile_code: String,
    val member_mobile: String,
    val member_password: String,
    val member_referal_code: String,
    val member_subscription_email: Boolean,
    val member_subscription_sms: Boolean,
    val member_subscription_device: Boolean,
    val member_subscription_mail: Boolean,
    val member_push_notification_token: String,
    val member_device_type: Int,
    val language: Int,
    val requested_time: String,
    val signature: String,
    val country_id: Int
)
