package com.belvitec.data.delegate.model.response.product

/**
 * SubInfo holds the same type, forming a tree. A null or empty SubInfo ends it.
 */
data class NutritionalValueData(
        val Nutrition: String?,
        val Amount: List<String>?,
        val SubInfo: List<NutritionalValueData>?,
)
