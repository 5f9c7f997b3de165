package com.belvitec.domain.model.product

/**
 * The three averages are stored as given, not computed from ProductReviews.
 */
data class ReviewAndRating(
    val AveragePriceRating: Float,
    val AverageQualityRating: Float,
    val AverageRePurchaseRating: Float,
    val ProductReviews: List<ProductReview>
)
