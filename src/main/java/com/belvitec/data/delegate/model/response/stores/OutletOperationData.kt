/*
 * Holds one operation entry of an outlet, with its date and time kept as raw strings.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

data class OutletOperationData(
    @SerializedName("Outlet_Operation_Date") val outlet_Operation_Date: String?,
    @SerializedName("Outlet_Operation_Time") val outlet_Operation_Time: String?
)
