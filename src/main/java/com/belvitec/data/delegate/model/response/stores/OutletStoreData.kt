/*
 * Describes one outlet store read by Gson; every property is nullable, and operation dates and
 * times arrive as a nested list.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

data class OutletStoreData(
    @SerializedName("Outlet_Store_Id") val outlet_Store_Id: String?,
    @SerializedName("Outlet_Store_Name") val outlet_Store_Name: String?,
    @SerializedName("Outlet_Store_Description") val outlet_Store_Description: String?,
    @SerializedName("Outlet_Store_Image") val outlet_Store_Image: OutletImageData?,
    @SerializedName("Outlet_Store_Operation") val outlet_Store_Operation: List<OutletStoreOperationData>?
)
