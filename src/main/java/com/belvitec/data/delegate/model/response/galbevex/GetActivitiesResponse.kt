package com.belvitec.data.delegate.model.response.galbevex

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Defaults to null when no data is supplied.
 */
data class GetActivitiesResponse(
    val Responsedata: ActivitiesData? = null
) : BaseResponse()
