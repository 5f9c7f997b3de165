package com.belvitec.data.delegate.model.response.discover

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Wraps one EventPrmotionData. Responsedata stays null unless one is supplied.
 */
data class GetPromotionDetailsResponse(
    val Responsedata: EventPrmotionData? = null
) : BaseResponse()
