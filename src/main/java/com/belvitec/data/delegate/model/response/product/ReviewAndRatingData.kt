package com.belvitec.data.delegate.model.response.product

/**
 * Averages and the review list may be null, which differs from an empty list.
 */
data class ReviewAndRatingData (
        val AveragePriceRating: Float?,
        val AverageQualityRating: Float?,
        val AverageRePurchaseRating: Float?,
        val ProductReviews: List<ProductReviewData>?
)
