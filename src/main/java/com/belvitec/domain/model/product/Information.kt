package com.belvitec.domain.model.product

/**
 * Every field is required and non-null, with no defaults to fall back on.
 */
data class Information(val Ingredients: String, val Allergen: String, val ServingPerPackage: String, val ServingSize: String, val NutritionalInfoType: String, val HeaderTitle: List<String>, val NutritionalValues: List<NutritionalValue>)
