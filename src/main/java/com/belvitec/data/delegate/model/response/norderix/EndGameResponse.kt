/*
 * Gson reads the JSON key Responsedata into a nullable Any, so the payload's shape stays untyped.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class EndGameResponse(
    @SerializedName("Responsedata") val responsedata: Any? = null
) : BaseResponse()
