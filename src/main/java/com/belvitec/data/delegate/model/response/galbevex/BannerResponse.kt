/*
 * Carries the banner list under the Responsedata key, beside whatever BaseResponse declares.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Stays null when the JSON lacks Responsedata.
 */
data class BannerResponse(
    @SerializedName("Responsedata") val responsedata: List<BannerData>? = null
) : BaseResponse()
