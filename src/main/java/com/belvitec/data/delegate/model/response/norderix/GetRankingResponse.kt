package com.belvitec.data.delegate.model.response.norderix

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is null by default; check it before reading the ranking data.
 */
data class GetRankingResponse(
    val Responsedata: RankingResponseData? = null
) : BaseResponse()
