/*
 * Links a member id to a push notification token and an integer device type.
 */
package com.belvitec.data.delegate.model.request

data class UpdateTokenRequest(
    val member_id: String,
    val member_push_notification_token: String,
    val member_device_type: Int
)
