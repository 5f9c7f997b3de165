package com.belvitec.data.delegate.model.response.product

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null, so an absent payload yields no product.
 */
data class ProductInfoResponse(
        val Responsedata: ProductInfoData? = null
): BaseResponse()
