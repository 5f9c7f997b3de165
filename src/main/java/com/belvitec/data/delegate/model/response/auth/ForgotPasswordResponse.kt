/*
 * Forgot-password reply. Responsedata is typed Any?, so its JSON shape is left unchecked.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class ForgotPasswordResponse(@SerializedName("Responsedata") val responsedata: Any? = null): BaseResponse() {
}
