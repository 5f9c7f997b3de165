/*
 * A single review: author, text, image and video links, and date, all as strings.
 */
package com.belvitec.domain.model.product

data class ProductReview(
    val reviewedBy: String,
    val review: String,
    val reviewImageURL: String,
    val reviewVideoURL: String,
    val reviewDate: String
)
