package com.belvitec.data.delegate.model.response.product

/**
 * Every field is nullable, and ReviewDate stays an unparsed string.
 */
data class ProductReviewData (
        val ReviewedBy: String?,
        val Review: String?,
        val ReviewImageURL: String?,
        val ReviewVideoURL: String?,
        val ReviewDate: String?
)
