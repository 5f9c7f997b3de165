/*
 * Same envelope shape as the other wallet responses, here carrying StampExchangeData under
 * Responsedata, null when missing.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetStampExchangeResponse(
    @SerializedName("Responsedata") val responsedata: StampExchangeData? = null
) : BaseResponse()
