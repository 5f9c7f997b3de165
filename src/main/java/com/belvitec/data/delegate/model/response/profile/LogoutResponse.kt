package com.belvitec.data.delegate.model.response.profile

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is untyped and defaults to null; it has no fixed payload shape.
 */
data class LogoutResponse(

    val Responsedata: Any? = null

) : BaseResponse()
