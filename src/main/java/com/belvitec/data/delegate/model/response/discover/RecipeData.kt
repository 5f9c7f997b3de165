/*
 * Holds one recipe from a discover response, read by Gson, which matches each JSON key named in
 * @SerializedName exactly and leaves absent keys null.
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

/**
 * The availability start and end stay raw strings with no date parsing, and the image arrives as a
 * nested ImageData object.
 */
data class RecipeData(
        @SerializedName("Recipe_Id") val recipe_Id: String?,
        @SerializedName("Recipe_Name") val recipe_Name: String?,
        @SerializedName("Recipe_Coutry_Id") val recipe_Coutry_Id: Int?,
        @SerializedName("Recipe_Description") val recipe_Description: String?,
        @SerializedName("Recipe_URL") val recipe_URL: String?,
        @SerializedName("Recipe_Available_Start") val recipe_Available_Start: String?,
        @SerializedName("Recipe_Available_End") val recipe_Available_End: String?,
        @SerializedName("Recipe_Image") val recipe_Image: ImageData?
)
