/*
 * Gson reads Responsedata into one nullable RankingResponseData object and adds that payload to
 * BaseResponse.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetRankingResponse(
    @SerializedName("Responsedata") val responsedata: RankingResponseData? = null
) : BaseResponse()
