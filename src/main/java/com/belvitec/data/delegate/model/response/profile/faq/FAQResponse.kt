/*
 * Wraps the list of FAQ entries found under the "Responsedata" key and extends BaseResponse.
 */
package com.belvitec.data.delegate.model.response.profile.faq

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class FAQResponse(
    @SerializedName("Responsedata") val responsedata: List<FAQData>? = null
) : BaseResponse()
