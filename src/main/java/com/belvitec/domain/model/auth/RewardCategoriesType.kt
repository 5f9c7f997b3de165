/*
 * Immutable value that pairs a category id and name with a country id and name.
 */
package com.belvitec.domain.model.auth

data class RewardCategoriesType(
    val categoriesId: String,
    val categoriesName: String,
    val countryId: Int,
    val countryName: String
)
