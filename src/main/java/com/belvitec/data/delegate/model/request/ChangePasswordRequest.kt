/*
 * Groups the current, new and confirmation passwords into one immutable value.
 */
package com.belvitec.data.delegate.model.request

data class ChangePasswordRequest (
    val member_current_password: String,
    val member_new_password: String,
    val member_confirm_password: String
)
