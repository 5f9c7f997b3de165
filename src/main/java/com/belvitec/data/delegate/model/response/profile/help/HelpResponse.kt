/*
 * Wraps the list of help topics found under the "Responsedata" key and extends BaseResponse.
 */
package com.belvitec.data.delegate.model.response.profile.help

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class HelpResponse(@SerializedName("Responsedata") val responsedata: List<HelpData>? = null): BaseResponse()
