/*
 * Carries one required Boolean birthday-update flag, compared by value.
 */
package com.belvitec.domain.model.event

data class UpdateBirthdaySuccessEvent(
    val isUpdatedBirthday: Boolean,
)
