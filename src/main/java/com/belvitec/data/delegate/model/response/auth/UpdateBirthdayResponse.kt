/*
 * Birthday-update reply with the same shape: BaseResponse plus an untyped Responsedata.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can call.
 */
data class UpdateBirthdayResponse(
    @SerializedName("Responsedata") val responsedata: Any? = null
) : BaseResponse()
