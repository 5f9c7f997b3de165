package com.belvitec.data.delegate.model.response.stores

/**
 * Date and time stay as unparsed strings, and either may be null.
 */
data class OutletOperationData(
    val Outlet_Operation_Date: String?,
    val Outlet_Operation_Time: String?
)
