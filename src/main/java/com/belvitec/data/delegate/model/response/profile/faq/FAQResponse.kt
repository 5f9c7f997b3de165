package com.belvitec.data.delegate.model.response.profile.faq

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, not an empty list, when not passed.
 */
data class FAQResponse(
    val Responsedata: List<FAQData>? = null
) : BaseResponse()
