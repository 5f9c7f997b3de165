/*
 * Wallet reply model: BaseResponse fields plus a nullable, possibly absent, list of WalletData.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetWalletResponse(
    @SerializedName("Responsedata") val responsedata: List<WalletData>? = null
):BaseResponse()
