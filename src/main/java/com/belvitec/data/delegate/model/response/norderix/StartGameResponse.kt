/*
 * Adds the StartGameData payload, read from the Responsedata key, to BaseResponse; responsedata
 * defaults to null.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class StartGameResponse(
    @SerializedName("Responsedata") val responsedata: StartGameData? = null
) : BaseResponse()
