/*
 * Holds ingredient, allergen and serving text, plus header titles and nutritional values as
 * non-null lists.
 */
package com.belvitec.domain.model.product

data class Information(val ingredients: String, val allergen: String, val servingPerPackage: String, val servingSize: String, val nutritionalInfoType: String, val headerTitle: List<String>, val nutritionalValues: List<NutritionalValue>)
