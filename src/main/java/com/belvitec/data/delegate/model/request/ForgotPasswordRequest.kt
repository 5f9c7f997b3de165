/*
 * Pairs a member email string with an integer language value.
 */
package com.belvitec.data.delegate.model.request

data class ForgotPasswordRequest (
    val Member_Email: String,
    val Language: Int
)
