/*
 * Wraps a single member email string as an immutable value.
 */
package com.belvitec.data.delegate.model.request

data class CheckAccountRequest(
    val member_email: String
)
