package com.belvitec.data.delegate.model.response.delights

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null and must be checked before it is read.
 */
data class ExchangedRewardResponse(
    val Responsedata: ExchangedRewardData? = null
) : BaseResponse()
