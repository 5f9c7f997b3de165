package com.belvitec.data.delegate.model.response.reviews_ratings

import com.belvitec.data.delegate.model.response.BaseResponse
import com.belvitec.data.delegate.model.response.product.ProductReviewData

/**
 * Responsedata defaults to null, so callers must handle a missing review list.
 */
data class ReviewsRatingsResponse(
    val Responsedata: List<ProductReviewData>? = null,
) : BaseResponse()
