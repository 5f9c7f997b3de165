/*
 * Groups one outlet with its lists of operation entries and store entries, as nested in the
 * store-details response.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

data class OutletDetailsData(
    @SerializedName("Outlet") val outlet: OutletData?,
    @SerializedName("Outlet_Operation") val outlet_Operation: List<OutletOperationData>?,
    @SerializedName("Outlet_Store") val outlet_Store: List<OutletStoreData>?
)
