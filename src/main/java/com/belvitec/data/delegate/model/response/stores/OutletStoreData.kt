package com.belvitec.data.delegate.model.response.stores

/**
 * Every field is nullable, so any part of a store may be absent.
 */
data class OutletStoreData(
    val Outlet_Store_Id: String?,
    val Outlet_Store_Name: String?,
    val Outlet_Store_Description: String?,
    val Outlet_Store_Image: OutletImageData?,
    val Outlet_Store_Operation: List<OutletStoreOperationData>?
)
