/*
 * Pairs a language code with a product SKU; both are required.
 */
package com.belvitec.domain.model.product

data class GetProductInfoIntent(val languageCode: String, val productSKU: String)
