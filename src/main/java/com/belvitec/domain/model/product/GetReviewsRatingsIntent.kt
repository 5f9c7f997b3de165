/*
 * Carries a product id with a page index, page size and country id, all required.
 */
package com.belvitec.domain.model.product

data class GetReviewsRatingsIntent(val productId: String, val page_index: Int, val page_size: Int, val country_id: Int)
