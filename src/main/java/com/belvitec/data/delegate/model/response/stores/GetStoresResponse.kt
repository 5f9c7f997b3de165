package com.belvitec.data.delegate.model.response.stores

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is null when absent, which differs from an empty outlet list.
 */
data class GetStoresResponse(
    val Responsedata: List<OutletData>? = null
) : BaseResponse()
