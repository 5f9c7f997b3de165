/*
 * Pairs three average rating scores with a list of individual reviews, which Gson parses element
 * by element into ProductReviewData.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

data class ReviewAndRatingData (
        @SerializedName("AveragePriceRating") val averagePriceRating: Float?,
        @SerializedName("AverageQualityRating") val averageQualityRating: Float?,
        @SerializedName("AverageRePurchaseRating") val averageRePurchaseRating: Float?,
        @SerializedName("ProductReviews") val productReviews: List<ProductReviewData>?
)
