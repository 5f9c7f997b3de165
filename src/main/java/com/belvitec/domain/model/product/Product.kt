package com.belvitec.domain.model.product

/**
 * Only the last three sections may be null; Price stays an unparsed String.
 */
data class Product(
    val ProductId: String,
    val ProductSKU: String,
    val ProductName: String,
    val ProductDescription: String,
    val PackSize: String,
    val Price: String,
    val CountryOfOrigin: String,
    val ProductImages: List<String>,
    val AvailableLanguage: List<AvailableLanguage>,
    val ReviewAndRating: ReviewAndRating?,
    val HowToUse: HowToUse?,
    val Information: Information?
)
