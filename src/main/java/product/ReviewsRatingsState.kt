package product

import com.belvitec.domain.model.product.ProductReview

/**
 * The reviews list's state: the first page (ratingsPageResult), a further page (ratingsResult),
 * loading and an error.
 */
data class ReviewsRatingsState(
    val isLoadingRatings: Boolean = false,
    val error: Throwable? = null,
    val ratingsPageResult: List<ProductReview>? = null,
    val ratingsResult: List<ProductReview>? = null,
    val retryCallCount: Int = 0,
    val isCallUnauthorized: Boolean = false,
    val isSuccess: Boolean = false,
    val page: Int = 0
)
