package com.belvitec.data.delegate.model.response.profile.feedback

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is a single nullable string and defaults to null when not passed.
 */
data class FeedbackResponse(
    val Responsedata: String? = null
) : BaseResponse()
