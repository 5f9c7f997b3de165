package com.belvitec.data.delegate.model.response.auth

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, so check it before reading member fields.
 */
data class RegistrationResponse(
    val Responsedata: RegistrationData? = null
) : BaseResponse()
