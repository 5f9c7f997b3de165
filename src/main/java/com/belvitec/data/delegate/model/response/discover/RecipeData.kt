package com.belvitec.data.delegate.model.response.discover

/**
 * All fields are nullable; availability start and end stay unparsed strings.
 */
data class RecipeData(
        val Recipe_Id: String?,
        val Recipe_Name: String?,
        val Recipe_Coutry_Id: Int?,
        val Recipe_Description: String?,
        val Recipe_URL: String?,
        val Recipe_Available_Start: String?,
        val Recipe_Available_End: String?,
        val Recipe_Image: ImageData?
)
