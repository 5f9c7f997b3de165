/*
 * Gson envelope for one promotion's details: the BaseResponse fields plus one EventPrmotionData
 * under Responsedata, which is null when absent.
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetPromotionDetailsResponse(
    @SerializedName("Responsedata") val responsedata: EventPrmotionData? = null
) : BaseResponse()
