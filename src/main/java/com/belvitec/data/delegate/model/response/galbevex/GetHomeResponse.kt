package com.belvitec.data.delegate.model.response.galbevex

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * Responsedata defaults to null; check it before reading HomeData or Banners.
 */
data class GetHomeResponse(
    val Responsedata: GetHomeData? = null
) : BaseResponse()
