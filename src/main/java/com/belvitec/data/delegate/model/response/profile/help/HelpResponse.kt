package com.belvitec.data.delegate.model.response.profile.help

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, so null and an empty list are separate cases.
 */
data class HelpResponse(val Responsedata: List<HelpData>? = null): BaseResponse()
