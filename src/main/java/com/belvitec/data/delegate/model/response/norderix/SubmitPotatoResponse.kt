/*
 * Adds the SubmitPotatoData payload, read from the Responsedata key, to BaseResponse; responsedata
 * defaults to null.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class SubmitPotatoResponse(
    @SerializedName("Responsedata") val responsedata: SubmitPotatoData? = null
) : BaseResponse()
