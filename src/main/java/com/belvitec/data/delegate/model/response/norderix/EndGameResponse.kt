package com.belvitec.data.delegate.model.response.norderix

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is untyped and null by default, so callers must cast it themselves.
 */
data class EndGameResponse(
    val Responsedata: Any? = null
) : BaseResponse()
