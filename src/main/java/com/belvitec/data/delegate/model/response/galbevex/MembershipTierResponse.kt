/*
 * Gson parses this response, mapping the JSON Responsedata array into a list of membership tier
 * entries, otherwise null.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class MembershipTierResponse(
    @SerializedName("Responsedata") val responsedata: List<MembershipTierData>? = null
) : BaseResponse()
