/*
 * One date-and-time entry in an outlet store's operations; a key spelled differently from the JSON
 * leaves its value null.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

data class OutletStoreOperationData(
    @SerializedName("Outlet_Store_Opration_Date") val outlet_Store_Opration_Date: String?,
    @SerializedName("Outlet_Store_Opration_Time") val outlet_Store_Opration_Time: String?
)
