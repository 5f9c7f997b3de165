/*
 * Holds one product review as Gson reads it from the annotated JSON keys; a missing key leaves
 * that property null.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

data class ProductReviewData (
        @SerializedName("ReviewedBy") val reviewedBy: String?,
        @SerializedName("Review") val review: String?,
        @SerializedName("ReviewImageURL") val reviewImageURL: String?,
        @SerializedName("ReviewVideoURL") val reviewVideoURL: String?,
        @SerializedName("ReviewDate") val reviewDate: String?
)
