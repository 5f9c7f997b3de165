/*
 * Wraps a single GetMetaData object under the Responsedata key of a BaseResponse reply.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetDataResponse(@SerializedName("Responsedata") val responsedata: GetMetaData? = null): BaseResponse()
