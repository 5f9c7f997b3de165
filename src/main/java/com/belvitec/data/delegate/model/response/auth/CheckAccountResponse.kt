/*
 * Account-check reply whose Responsedata payload is read as a plain nullable string.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class CheckAccountResponse(@SerializedName("Responsedata") val responsedata: String?=null): BaseResponse()
