package com.belvitec.data.delegate.model.response.profile.changepassword

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata is nullable and defaults to null, so callers must handle a missing value.
 */
data class ChangePasswordResponse(val Responsedata: String? = null) : BaseResponse()
