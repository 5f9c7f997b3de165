package product

/**
 * The barcode check's state: loading, an error, and whether the scanned product exists.
 */
data class AvailabilityState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isProductAvailable: Boolean? = null
)
