package com.belvitec.domain.model.product

/**
 * Paging values are not range-checked here, so zero or negative values pass through.
 */
data class GetReviewsRatingsIntent(val ProductId: String, val page_index: Int, val page_size: Int, val Country_id: Int)
