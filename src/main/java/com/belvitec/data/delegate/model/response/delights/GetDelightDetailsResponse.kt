package com.belvitec.data.delegate.model.response.delights

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata holds a single RewardData and is null unless one is supplied.
 */
data class GetDelightDetailsResponse(
    val Responsedata: RewardData? = null
) : BaseResponse()
