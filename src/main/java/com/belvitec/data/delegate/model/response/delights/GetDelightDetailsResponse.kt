/*
 * Wraps a single reward's details read from the JSON key "Responsedata", alongside BaseResponse's
 * fields.
 */
package com.belvitec.data.delegate.model.response.delights

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetDelightDetailsResponse(
    @SerializedName("Responsedata") val responsedata: RewardData? = null
) : BaseResponse()
