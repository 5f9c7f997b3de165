/*
 * Wraps a verification reply on top of BaseResponse. Responsedata is typed Any?, so Gson fills it
 * with whatever JSON shape arrives.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class IsVerifyResponse(
    @SerializedName("Responsedata") val responsedata: Any? = null
) : BaseResponse()
