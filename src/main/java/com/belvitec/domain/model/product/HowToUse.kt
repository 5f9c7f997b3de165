package com.belvitec.domain.model.product

/**
 * Every field is required and non-null; the video lists may be empty.
 */
data class HowToUse(val HowToUseOrCook: String, val Recipe: String, val RecipeVideoURL: List<RecipePhotoVideo>, val RelatedRecipeVideoURL: List<RecipePhotoVideo>)
