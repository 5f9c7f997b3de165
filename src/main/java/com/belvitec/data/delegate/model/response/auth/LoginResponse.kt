package com.belvitec.data.delegate.model.response.auth

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, so a response without user data must be handled.
 */
data class LoginResponse(
    val Responsedata: UserData? = null
) : BaseResponse()
