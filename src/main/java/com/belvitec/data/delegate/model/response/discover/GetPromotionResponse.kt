package com.belvitec.data.delegate.model.response.discover

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, not an empty list, so check it before iterating.
 */
data class GetPromotionResponse(
    val Responsedata: List<EventPrmotionData>? = null
) : BaseResponse()
