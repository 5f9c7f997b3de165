/*
 * Gson reads the JSON key Responsedata into a nullable Int, adding that one value to BaseResponse.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class ExchangeTokenResponse(
    @SerializedName("Responsedata") val responsedata: Int? = null
) : BaseResponse()
