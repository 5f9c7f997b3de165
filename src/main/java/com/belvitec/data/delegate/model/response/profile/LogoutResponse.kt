/*
 * Logout reply made of the shared BaseResponse fields plus an untyped payload.
 */
package com.belvitec.data.delegate.model.response.profile

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class LogoutResponse(

    @SerializedName("Responsedata") val responsedata: Any? = null

) : BaseResponse()
