/*
 * Gson reads Responsedata as a nullable list of GameConfigData Key/Value pairs, adding it to
 * BaseResponse.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GameConfigResponse(
    @SerializedName("Responsedata") val responsedata: List<GameConfigData>? = null
) : BaseResponse()
