/*
 * Pairs a member id with a push id for logout.
 */
package com.belvitec.data.delegate.model.request

data class LogoutRequest(
    val member_id: String,
    val push_id: String
)
