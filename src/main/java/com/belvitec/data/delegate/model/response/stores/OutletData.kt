package com.belvitec.data.delegate.model.response.stores

/**
 * Every field is nullable; latitude and longitude are strings and need parsing before numeric use.
 */
data class OutletData(
    val Outlet_Id: String?,
    val Outlet_Name: String?,
    val Outlet_Address: String?,
    val Outlet_Postalcode: String?,
    val Outlet_Lat: String?,
    val Outlet_long: String?,
    val Outlet_mobile: String?,
    val Outlet_Country: String?,
    val Outlet_Country_Id: Int?,
    val Outlet_Image: OutletImageData?,
    val Outlet_Tag: List<OutletTagData>?

)
