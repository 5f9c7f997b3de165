/*
 * Response envelope adding one StampData, read from the Responsedata key, to the fields of
 * BaseResponse.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetStampDetailsResponse(
    @SerializedName("Responsedata") val responsedata: StampData? = null
) : BaseResponse()
