package com.belvitec.data.delegate.model.response.auth

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is typed Any?, so callers must check its runtime type before use.
 */
data class IsVerifyResponse(
    val Responsedata: Any? = null
) : BaseResponse()
