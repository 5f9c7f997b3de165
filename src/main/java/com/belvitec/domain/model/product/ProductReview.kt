package com.belvitec.domain.model.product

/**
 * Every field is a non-null String; the date is kept as text.
 */
data class ProductReview(
    val ReviewedBy: String,
    val Review: String,
    val ReviewImageURL: String,
    val ReviewVideoURL: String,
    val ReviewDate: String
)
