package com.belvitec.data.delegate.model.response.norderix

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Carries a single prize rather than a list; it is null when absent.
 */
data class GamePrizeResponse(
    val Responsedata: GamePrizeData? = null
) : BaseResponse()
