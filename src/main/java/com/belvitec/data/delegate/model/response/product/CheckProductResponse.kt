package com.belvitec.data.delegate.model.response.product

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to false when omitted, but can still hold null.
 */
data class CheckProductResponse(
    val Responsedata: Boolean? = false
) : BaseResponse()
