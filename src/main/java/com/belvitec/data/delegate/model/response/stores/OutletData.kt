/*
 * Describes one outlet as the server sends it. Gson maps each JSON key named in SerializedName to
 * its property, and every property is nullable, so callers check each one before use.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude arrive as strings and must be parsed before numeric use; the image is a
 * single object, and the tags form a list.
 */
data class OutletData(
    @SerializedName("Outlet_Id") val outlet_Id: String?,
    @SerializedName("Outlet_Name") val outlet_Name: String?,
    @SerializedName("Outlet_Address") val outlet_Address: String?,
    @SerializedName("Outlet_Postalcode") val outlet_Postalcode: String?,
    @SerializedName("Outlet_Lat") val outlet_Lat: String?,
    @SerializedName("Outlet_long") val outlet_long: String?,
    @SerializedName("Outlet_mobile") val outlet_mobile: String?,
    @SerializedName("Outlet_Country") val outlet_Country: String?,
    @SerializedName("Outlet_Country_Id") val outlet_Country_Id: Int?,
    @SerializedName("Outlet_Image") val outlet_Image: OutletImageData?,
    @SerializedName("Outlet_Tag") val outlet_Tag: List<OutletTagData>?

)
