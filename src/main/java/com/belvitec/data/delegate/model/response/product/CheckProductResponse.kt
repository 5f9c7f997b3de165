/*
 * Gson reads the product check's Boolean result from the Responsedata key, with false as the
 * constructor default.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class CheckProductResponse(
    @SerializedName("Responsedata") val responsedata: Boolean? = false
) : BaseResponse()
