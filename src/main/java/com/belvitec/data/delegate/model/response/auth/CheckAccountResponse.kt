package com.belvitec.data.delegate.model.response.auth

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is a plain string and defaults to null when omitted.
 */
data class CheckAccountResponse(val Responsedata: String?=null): BaseResponse()
