package com.belvitec.data.delegate.model.response.wallet

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Holds a list of StampData, while GetStampDetailsResponse holds a single one.
 */
data class GetStampResponse(
    val Responsedata: List<StampData>? = null
) : BaseResponse()
