/*
 * Carries a product's ingredients, allergens and serving details as strings, plus a list of header
 * strings and a list of nutritional value rows; any field is null when its key is missing.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

data class InformationData(
        @SerializedName("Ingredients") val ingredients: String?,
        @SerializedName("Allergen") val allergen: String?,
        @SerializedName("ServingPerPackage") val servingPerPackage: String?,
        @SerializedName("ServingSize") val servingSize: String?,
        @SerializedName("NutritionalInfoType") val nutritionalInfoType: String?,
        @SerializedName("HeaderTitle") val headerTitle: List<String>?,
        @SerializedName("NutritionalValues") val nutritionalValues: List<NutritionalValueData>?
)
