package com.belvitec.data.delegate.model.response.galbevex

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, so callers must handle a missing payload.
 */
data class HomeMemberResponse(
    val Responsedata: HomeMemberData? = null
) : BaseResponse()
