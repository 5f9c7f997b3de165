package com.belvitec.data.delegate.model.response.rate

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * When Responsedata is null, RateProductData's 0 and false defaults are not available.
 */
data class RateProductResponse(
    val Responsedata: RateProductData? = null
) : BaseResponse()
