/*
 * Wraps the ProductInfoData read from the Responsedata key; it stays null when that key is absent.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class ProductInfoResponse(
        @SerializedName("Responsedata") val responsedata: ProductInfoData? = null
): BaseResponse()
