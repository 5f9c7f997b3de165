/*
 * Wraps the single reason text given when deleting a member.
 */
package com.belvitec.data.delegate.model.request

data class MemberDeleteRequest(
    val DeleteReason: String,
)
