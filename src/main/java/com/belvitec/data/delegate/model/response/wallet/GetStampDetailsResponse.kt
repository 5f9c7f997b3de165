package com.belvitec.data.delegate.model.response.wallet

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, so an instance can be built without a payload.
 */
data class GetStampDetailsResponse(
    val Responsedata: StampData? = null
) : BaseResponse()
