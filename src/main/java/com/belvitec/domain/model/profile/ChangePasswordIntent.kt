/*
 * Carries the current, new and confirmation passwords as three required strings.
 */
package com.belvitec.domain.model.profile

data class ChangePasswordIntent(
    val memberCurrentPassword: String,
    val memberNewPassword: String,
    val memberConfirmPassword: String
)
