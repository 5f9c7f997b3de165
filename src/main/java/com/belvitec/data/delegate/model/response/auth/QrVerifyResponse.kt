/*
 * Wraps a QR verification reply, adding an untyped Responsedata payload to whatever BaseResponse
 * carries.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class QrVerifyResponse(
    @SerializedName("Responsedata") val responsedata: Any? = null
) : BaseResponse()
