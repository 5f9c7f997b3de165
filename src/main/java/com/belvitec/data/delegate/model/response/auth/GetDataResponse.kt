package com.belvitec.data.delegate.model.response.auth

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, so callers must check it before reading metadata.
 */
data class GetDataResponse(val Responsedata: GetMetaData? = null): BaseResponse()
