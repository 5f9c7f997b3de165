/*
 * Carries the product reviews that Gson reads from the "Responsedata" key, on top of the shared
 * BaseResponse fields.
 */
package com.belvitec.data.delegate.model.response.reviews_ratings

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse
import com.belvitec.data.delegate.model.response.product.ProductReviewData

/**
 * The list is nullable and defaults to null, so callers must handle a null list.
 */
data class ReviewsRatingsResponse(
    @SerializedName("Responsedata") val responsedata: List<ProductReviewData>? = null,
) : BaseResponse()
