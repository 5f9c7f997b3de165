/*
 * Carries StampHistoryData entries under Responsedata; a missing key leaves null, not an empty
 * list.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetStampHistoryResponse(
    @SerializedName("Responsedata") val responsedata: List<StampHistoryData>? = null
) : BaseResponse()
