/*
 * Outcome of loading a profile; the profile and error message default to null.
 */
package com.belvitec.domain.model.profile

import com.belvitec.domain.model.profile.editprofile.Profile

data class ProfileResult(
    val profile: Profile? = null,
    val errorMessage: String? = null
)
