/*
 * Gson reads Responsedata as one nullable GamePrizeData object, not a list, and adds it to
 * BaseResponse.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GamePrizeResponse(
    @SerializedName("Responsedata") val responsedata: GamePrizeData? = null
) : BaseResponse()
