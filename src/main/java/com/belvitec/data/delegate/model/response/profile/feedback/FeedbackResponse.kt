/*
 * Holds a feedback response whose "Responsedata" value is a single string rather than an object or
 * list.
 */
package com.belvitec.data.delegate.model.response.profile.feedback

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class FeedbackResponse(
    @SerializedName("Responsedata") val responsedata: String? = null
) : BaseResponse()
