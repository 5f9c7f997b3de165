/*
 * Gson-read password-change reply: the base response plus an optional string payload under the
 * JSON key Responsedata.
 */
package com.belvitec.data.delegate.model.response.profile.changepassword

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class ChangePasswordResponse(@SerializedName("Responsedata") val responsedata: String? = null) : BaseResponse()
