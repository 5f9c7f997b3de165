/*
 * Wraps an optional list of product reviews with an optional error message and code.
 */
package com.belvitec.domain.model.product

data class GetReviewRatingsResult(val result: List<ProductReview>? = null, val errorMessage: String? = null, val errorCode: Int? = null)
