/*
 * Carries StampData entries under Responsedata, alongside the fields inherited from BaseResponse.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetStampResponse(
    @SerializedName("Responsedata") val responsedata: List<StampData>? = null
) : BaseResponse()
