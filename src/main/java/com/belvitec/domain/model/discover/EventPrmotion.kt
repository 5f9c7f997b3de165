/*
 * Holds one promotion as plain values; every property has a default, so an instance can be built
 * with no arguments.
 */
package com.belvitec.domain.model.discover

/**
 * The image list defaults to empty, but outlets, categories and types default to null, so readers
 * must handle null.
 */
data class EventPrmotion (
    val promotionId: String = "",
    val promotionCountry: String = "",
    val promotionCountryId: Int = 0,
    val promotionTittle: String = "",
    val promotionPrice: String = "",
    val promotionOriginalPrice: String = "",
    val promotionDesc: String = "",
    val promotionTerms: String = "",
    val promotionDate: String = "",
    val promotionTime: String = "",
    val promotionImage: Image = Image(),
    val promotionImageList: List<Image> = emptyList(),
    val promotionOutlets: List<PromotionOutlet>? = null,
    val promotionCategories: List<PromotionCategories>? = null,
    val promotionTypes: List<PromotionType>? = null,
    val promotionOutletNameList: String = ""
)
