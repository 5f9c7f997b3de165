package com.belvitec.data.delegate.model.response.product

/**
 * Every field may be null. Nutrition rows can nest further through SubInfo.
 */
data class InformationData(
        val Ingredients: String?,
        val Allergen: String?,
        val ServingPerPackage: String?,
        val ServingSize: String?,
        val NutritionalInfoType: String?,
        val HeaderTitle: List<String>?,
        val NutritionalValues: List<NutritionalValueData>?
)
