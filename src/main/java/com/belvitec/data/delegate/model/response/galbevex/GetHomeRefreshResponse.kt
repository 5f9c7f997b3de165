/*
 * Extends BaseResponse with the home-refresh payload read from the Responsedata key; it is null
 * when absent.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetHomeRefreshResponse(
    @SerializedName("Responsedata") val responsedata: GetHomeRefreshData? = null
) : BaseResponse()
