/*
 * Holds the membership country id, starting from the saved preference or from SINGAPORE's value
 * when none is saved. update() writes every change back to preferences.
 */
package com.belvitec.domain.utils

import com.belvitec.domain.model.profile.editprofile.MembershipCountryType

import app.datasource.PreferenceManager

class MembershipCountryUtils constructor(private val preferenceManager: PreferenceManager) {

    /**
     * JvmName avoids a getter clash with getCurrentCountry().
     */
    @get:JvmName("currentCountryValue")
    var currentCountry: Int

    init {
        currentCountry = preferenceManager.membershipCountry ?: MembershipCountryType.SINGAPORE.value
    }

    fun update(currentCountry: Int) {
        this.currentCountry = currentCountry
        preferenceManager.membershipCountry = currentCountry
    }

    fun getCurrentCountry() = currentCountry
}
