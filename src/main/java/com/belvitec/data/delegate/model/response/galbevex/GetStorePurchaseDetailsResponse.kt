/*
 * Extends BaseResponse with StorePurchaseDetailData read from the Responsedata key; null when that
 * key is absent.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetStorePurchaseDetailsResponse(
	@SerializedName("Responsedata") val responsedata: StorePurchaseDetailData? = null
) : BaseResponse()
