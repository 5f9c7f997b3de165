/*
 * Carries one outlet's full details, which Gson reads from the "Responsedata" key, plus the
 * BaseResponse fields.
 */
package com.belvitec.data.delegate.model.response.stores

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetStoreDetailsResponse(
    @SerializedName("Responsedata") val responsedata: OutletDetailsData? = null
) : BaseResponse()
