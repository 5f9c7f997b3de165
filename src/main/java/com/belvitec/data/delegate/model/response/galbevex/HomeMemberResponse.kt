/*
 * Gson maps the JSON "Responsedata" key of a home member response onto this model.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * The payload stays null when the JSON lacks that key.
 */
data class HomeMemberResponse(
    @SerializedName("Responsedata") val responsedata: HomeMemberData? = null
) : BaseResponse()
