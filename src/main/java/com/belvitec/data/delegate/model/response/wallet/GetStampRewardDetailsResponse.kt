/*
 * Wallet response that reuses RewardData from the delights package as its Responsedata payload,
 * null when the key is missing.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse
import com.belvitec.data.delegate.model.response.delights.RewardData

data class GetStampRewardDetailsResponse(
    @SerializedName("Responsedata") val responsedata: RewardData? = null
) : BaseResponse()
