/*
 * Holds a product's usage text, its recipe, and lists of recipe and related-recipe media entries,
 * which Gson reads from the HowToUse object of the product JSON.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

data class HowToUseData(
        @SerializedName("HowToUseOrCook") val howToUseOrCook: String?,
        @SerializedName("Recipe") val recipe: String?,
        @SerializedName("RecipeVideoURL") val recipeVideoURL: List<RecipePhotoVideoData>?,
        @SerializedName("RelatedRecipeVideoURL") val relatedRecipeVideoURL: List<RecipePhotoVideoData>?
)
