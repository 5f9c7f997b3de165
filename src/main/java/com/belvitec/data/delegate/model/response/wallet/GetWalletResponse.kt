package com.belvitec.data.delegate.model.response.wallet

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, not an empty list, so callers must null-check before iterating.
 */
data class GetWalletResponse(
    val Responsedata: List<WalletData>? = null
):BaseResponse()
