package com.belvitec.data.delegate.model.response.stores

/**
 * The outlet and both lists may each be null, so guard each separately.
 */
data class OutletDetailsData(
    val Outlet: OutletData?,
    val Outlet_Operation: List<OutletOperationData>?,
    val Outlet_Store: List<OutletStoreData>?
)
