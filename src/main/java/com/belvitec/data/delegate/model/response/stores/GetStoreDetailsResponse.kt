package com.belvitec.data.delegate.model.response.stores

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata may be null; check it before reading any outlet details.
 */
data class GetStoreDetailsResponse(
    val Responsedata: OutletDetailsData? = null
) : BaseResponse()
