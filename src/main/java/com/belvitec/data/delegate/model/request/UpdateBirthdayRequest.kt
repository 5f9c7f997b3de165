/*
 * Pairs a member id with a birthday, both held as plain strings.
 */
package com.belvitec.data.delegate.model.request

data class UpdateBirthdayRequest(
    val member_id: String,
    val member_birthday: String,
)
