/*
 * Event pairing an integer position with a country code string, compared by value.
 */
package com.belvitec.domain.model.event

data class CountryCodeClickEvent(
    val position: Int ,
    val countryCode : String
)
