/*
 * Named tag linked to a country; all four fields are required, none defaulted.
 */
package com.belvitec.domain.model.auth

data class OutletTag(
    val tagId: Int,
    val countryId: Int,
    val countryName: String,
    val tagName: String
)
