package com.belvitec.data.delegate.model.response.stores

/**
 * Date and time stay plain nullable strings; no parsing happens here.
 */
data class OutletStoreOperationData(
    val Outlet_Store_Opration_Date: String?,
    val Outlet_Store_Opration_Time: String?
)
