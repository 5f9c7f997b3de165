/*
 * Binds a login reply's Responsedata to UserData on top of BaseResponse; the field is null when
 * that key is absent.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class LoginResponse(
    @SerializedName("Responsedata") val responsedata: UserData? = null
) : BaseResponse()
