/*
 * Immutable record of one outlet: identity, address, coordinates held as strings, phone, country,
 * one image and tags; every field has a default, so Outlet() builds with no arguments.
 */
package com.belvitec.domain.model.stores

data class Outlet(
    val outletId: String = "",
    val outletName: String = "",
    val outletAddress: String = "",
    val outletPostalcode: String = "",
    val outletLat : String = "",
    val outletLong: String = "",
    val outletMobile: String = "",
    val outletCountry: String = "",
    val outletCountryId: Int = 0,
    val outletImage: OutletImage = OutletImage(),
    val outletTag: List<OutletTag> = listOf()
)
