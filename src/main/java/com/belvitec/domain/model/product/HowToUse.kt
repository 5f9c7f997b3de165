/*
 * Groups usage and recipe text with two non-null lists of recipe photo and video entries.
 */
package com.belvitec.domain.model.product

data class HowToUse(val howToUseOrCook: String, val recipe: String, val recipeVideoURL: List<RecipePhotoVideo>, val relatedRecipeVideoURL: List<RecipePhotoVideo>)
