package com.belvitec.data.delegate.model.response.discover

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Wraps a single HappeningData. Responsedata stays null unless one is supplied.
 */
data class GetHappeningDetailsResponse(
    val Responsedata: HappeningData? = null
) : BaseResponse()
