package product

import com.belvitec.domain.model.product.Product

/**
 * The product info screen's state: loading, an error, and the product shown.
 */
data class ProductInfoState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val product: Product? = null
)
