/*
 * Describes one recipe with its country, description, URL, image, and availability start and end
 * kept as plain strings.
 */
package com.belvitec.domain.model.discover

/**
 * Every field has a non-null default, so Recipe() builds an empty instance.
 */
data class Recipe(
    val recipeId: String = "",
    val recipeName: String = "",
    val recipeCountryId: Int = 0,
    val recipeDesc: String = "",
    val recipeUrl: String = "",
    val recipeAvailableStart: String = "",
    val recipeAvailableEnd: String = "",
    val recipeImage: Image = Image()
) {
}
