/*
 * Carries one ActivitiesData under Responsedata, beside whatever BaseResponse declares.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Stays null when the JSON lacks Responsedata.
 */
data class GetActivitiesResponse(
    @SerializedName("Responsedata") val responsedata: ActivitiesData? = null
) : BaseResponse()
