package com.belvitec.data.delegate.model.response.delights

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null; when present it carries the reward list.
 */
data class GetDelightsResponse(
    val Responsedata: DelightData? = null
) : BaseResponse()
