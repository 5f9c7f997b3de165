package com.belvitec.data.delegate.model.response.norderix

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is a nullable Int, so null is distinct from a count of 0.
 */
data class GetTokenResponse(
    val Responsedata: Int? = null
) : BaseResponse()
