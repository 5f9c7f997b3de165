package com.belvitec.data.delegate.model.response.galbevex

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, so construction needs no purchase details.
 */
data class GetStorePurchaseDetailsResponse(
	val Responsedata: StorePurchaseDetailData? = null
) : BaseResponse()
