/*
 * Outlet entry keyed by a string id and linked to a numeric country id.
 */
package com.belvitec.domain.model.auth

data class Outlet(
    val outletId: String = "",
    val countryId: Int = 0,
    val countryName: String = "",
    val outletCode: String = "",
    val outletName: String = ""
)
