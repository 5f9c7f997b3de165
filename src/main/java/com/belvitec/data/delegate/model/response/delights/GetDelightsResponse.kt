/*
 * Wraps the delight list payload under the JSON key "Responsedata", carrying the flag and rewards.
 */
package com.belvitec.data.delegate.model.response.delights

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetDelightsResponse(
    @SerializedName("Responsedata") val responsedata: DelightData? = null
) : BaseResponse()
