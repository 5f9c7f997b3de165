package com.belvitec.data.delegate.model.response.norderix

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is null by default; check it before reading the token details.
 */
data class GetTokenDetailResponse(
    val Responsedata: TokenDetailData? = null
) : BaseResponse()
