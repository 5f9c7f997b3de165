package com.belvitec.data.delegate.model.response.auth

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is untyped and defaults to null, so no payload shape is assumed.
 */
data class UpdateTokenResponse(
    val Responsedata: Any? = null
) : BaseResponse()
