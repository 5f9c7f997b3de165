/*
 * Wraps an exchange result read from the JSON key "Responsedata", alongside whatever BaseResponse
 * contributes.
 */
package com.belvitec.data.delegate.model.response.delights

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class ExchangedRewardResponse(
    @SerializedName("Responsedata") val responsedata: ExchangedRewardData? = null
) : BaseResponse()
