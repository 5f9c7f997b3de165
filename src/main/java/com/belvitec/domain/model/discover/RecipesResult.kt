/*
 * Holds a list of Recipe or an error message and code, all null by default.
 */
package com.belvitec.domain.model.discover

data class RecipesResult(
    val recipes: List<Recipe>? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
) {
}
