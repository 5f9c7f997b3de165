package com.belvitec.data.delegate.model.response.product

/**
 * Price and PackSize are strings, not numbers. Every field, including the nested sections, may be
 * null.
 */
data class ProductInfoData(
        val ProductId: String?,
        val ProductSKU: String?,
        val ProductName: String?,
        val ProductDescription: String?,
        val PackSize: String?,
        val Price: String?,
        val CountryOfOrigin: String?,
        val ProductImages: List<String>?,
        val AvailableLanguage: List<AvailableLanguageData>?,
        val ReviewAndRating: ReviewAndRatingData?,
        val HowToUse: HowToUseData?,
        val Information: InformationData?,
)
