package com.belvitec.data.delegate.model.response.galbevex

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, so a payload-less instance is valid; check before use.
 */
data class GetHomeRefreshResponse(
    val Responsedata: GetHomeRefreshData? = null
) : BaseResponse()
