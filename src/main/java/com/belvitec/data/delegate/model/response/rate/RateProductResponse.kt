/*
 * Wraps a single rating-reward object under the "Responsedata" key, defaulting to null, and
 * extends BaseResponse.
 */
package com.belvitec.data.delegate.model.response.rate

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class RateProductResponse(
    @SerializedName("Responsedata") val responsedata: RateProductData? = null
) : BaseResponse()
