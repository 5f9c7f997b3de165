/*
 * Gathers the details shown for one product, keeping price and pack size as text.
 */
package com.belvitec.domain.model.product

/**
 * Rating, usage and information sections are nullable, so callers must handle products without
 * them.
 */
data class Product(
    val productId: String,
    val productSKU: String,
    val productName: String,
    val productDescription: String,
    val packSize: String,
    val price: String,
    val countryOfOrigin: String,
    val productImages: List<String>,
    val availableLanguage: List<AvailableLanguage>,
    val reviewAndRating: ReviewAndRating?,
    val howToUse: HowToUse?,
    val information: Information?
)
