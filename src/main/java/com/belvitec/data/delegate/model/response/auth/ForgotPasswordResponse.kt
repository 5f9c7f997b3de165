package com.belvitec.data.delegate.model.response.auth

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is untyped; the generated equals compares only this constructor property.
 */
data class ForgotPasswordResponse(val Responsedata: Any? = null): BaseResponse() {
}
