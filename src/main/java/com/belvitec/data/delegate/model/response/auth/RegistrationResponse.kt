/*
 * Adds the registration payload, read from the "Responsedata" JSON key, to BaseResponse; it stays
 * null when that key is absent.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class RegistrationResponse(
    @SerializedName("Responsedata") val responsedata: RegistrationData? = null
) : BaseResponse()
