package com.belvitec.data.delegate.model.response.wallet

import com.belvitec.data.delegate.model.response.BaseResponse
import com.belvitec.data.delegate.model.response.delights.RewardData

/**
 * The payload reuses RewardData from the delights package rather than a wallet type.
 */
data class GetStampRewardDetailsResponse(
    val Responsedata: RewardData? = null
) : BaseResponse()
