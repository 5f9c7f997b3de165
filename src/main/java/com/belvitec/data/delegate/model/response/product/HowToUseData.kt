package com.belvitec.data.delegate.model.response.product

/**
 * Both video lists reuse RecipePhotoVideoData, and either list may be null.
 */
data class HowToUseData(
        val HowToUseOrCook: String?,
        val Recipe: String?,
        val RecipeVideoURL: List<RecipePhotoVideoData>?,
        val RelatedRecipeVideoURL: List<RecipePhotoVideoData>?
)
