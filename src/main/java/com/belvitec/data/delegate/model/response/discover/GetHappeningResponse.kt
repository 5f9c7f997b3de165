package com.belvitec.data.delegate.model.response.discover

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, not an empty list, so check it before iterating.
 */
data class GetHappeningResponse(
    val Responsedata: List<HappeningData>? = null
) : BaseResponse()
