package com.belvitec.data.delegate.model.response.auth

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is untyped and defaults to null, so callers must check its runtime type.
 */
data class QrVerifyResponse(
    val Responsedata: Any? = null
) : BaseResponse()
