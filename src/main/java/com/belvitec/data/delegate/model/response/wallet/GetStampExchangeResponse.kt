package com.belvitec.data.delegate.model.response.wallet

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * The payload is optional; without an exchange result Responsedata stays null.
 */
data class GetStampExchangeResponse(
    val Responsedata: StampExchangeData? = null
) : BaseResponse()
