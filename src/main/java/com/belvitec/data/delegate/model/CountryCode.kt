/*
 * Holds a country's flag, name and calling codes; toggling isSelected changes equality.
 */
package com.belvitec.data.delegate.model

data class CountryCode(
    val flag: String,
    val name: String,
    val callingCodes: String,
    var isSelected: Boolean = false
)
