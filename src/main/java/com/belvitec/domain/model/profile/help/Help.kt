/*
 * Holds a named, titled help entry for a country, and every field defaults to empty or zero.
 */
package com.belvitec.domain.model.profile.help

data class Help(
    val helpId: String = "",
    val helpName: String = "",
    val title: String = "",
    val description: String = "",
    val country: String = "",
    val countryId: Int = 0
)
