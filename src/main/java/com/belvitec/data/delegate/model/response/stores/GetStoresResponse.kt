/*
 * Carries the list of outlets that Gson reads from the "Responsedata" key, plus the BaseResponse
 * fields.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetStoresResponse(
    @SerializedName("Responsedata") val responsedata: List<OutletData>? = null
) : BaseResponse()
