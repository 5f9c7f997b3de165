/*
 * Holds a country's numeric id, string code and name; the id defaults to zero.
 */
package com.belvitec.domain.model.auth

data class Country(
    val countryId: Int = 0,
    val countryCode: String = "",
    val countryName: String = ""

)
