/*
 * Maps one entry of GetMetaData's Outlet list. The outlet id and code are strings, while
 * Country_Id is a number that reads 0 when absent.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

data class OutletData(
    @SerializedName("Outlet_Id") val outlet_Id: String?,
    @SerializedName("Country_Id") val country_Id: Int = 0,
    @SerializedName("Country_Name") val country_Name: String?,
    @SerializedName("Outlet_Code") val outlet_Code: String?,
    @SerializedName("Outlet_Name") val outlet_Name: String?,
)
