/*
 * Three averaged ratings, for price, quality and repurchase, kept alongside the list of individual
 * reviews.
 */
package com.belvitec.domain.model.product

data class ReviewAndRating(
    val averagePriceRating: Float,
    val averageQualityRating: Float,
    val averageRePurchaseRating: Float,
    val productReviews: List<ProductReview>
)
