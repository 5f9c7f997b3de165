/*
 * Gson envelope for one happening's details: the BaseResponse fields plus one HappeningData under
 * Responsedata, which is null when absent.
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetHappeningDetailsResponse(
    @SerializedName("Responsedata") val responsedata: HappeningData? = null
) : BaseResponse()
