/*
 * Redeem reply model: BaseResponse fields plus a nullable DeductionData read from the Responsedata
 * key.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class PostRedeemResponse(
    @SerializedName("Responsedata") val responsedata: DeductionData? = null
):BaseResponse()
