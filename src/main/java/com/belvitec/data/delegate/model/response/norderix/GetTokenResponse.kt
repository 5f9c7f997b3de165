/*
 * Gson reads Responsedata into a nullable Int, the same shape as ExchangeTokenResponse.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetTokenResponse(
    @SerializedName("Responsedata") val responsedata: Int? = null
) : BaseResponse()
