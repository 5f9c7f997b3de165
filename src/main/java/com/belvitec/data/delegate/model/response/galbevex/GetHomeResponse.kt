/*
 * Extends BaseResponse with GetHomeData read from the Responsedata key, left null if missing.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetHomeResponse(
    @SerializedName("Responsedata") val responsedata: GetHomeData? = null
) : BaseResponse()
