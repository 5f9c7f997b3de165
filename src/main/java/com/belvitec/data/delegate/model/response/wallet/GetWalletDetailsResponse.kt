/*
 * Carries one WalletData under Responsedata; the null default means a missing key leaves no
 * payload.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetWalletDetailsResponse(
    @SerializedName("Responsedata") val responsedata: WalletData? = null
) : BaseResponse()
