/*
 * Models the full product record: its id, SKU, name, description, pack size, price and origin as
 * strings, a list of image strings, the available languages, and nested review, how-to-use and
 * information objects that Gson builds from the matching JSON keys.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

data class ProductInfoData(
        @SerializedName("ProductId") val productId: String?,
        @SerializedName("ProductSKU") val productSKU: String?,
        @SerializedName("ProductName") val productName: String?,
        @SerializedName("ProductDescription") val productDescription: String?,
        @SerializedName("PackSize") val packSize: String?,
        @SerializedName("Price") val price: String?,
        @SerializedName("CountryOfOrigin") val countryOfOrigin: String?,
        @SerializedName("ProductImages") val productImages: List<String>?,
        @SerializedName("AvailableLanguage") val availableLanguage: List<AvailableLanguageData>?,
        @SerializedName("ReviewAndRating") val reviewAndRating: ReviewAndRatingData?,
        @SerializedName("HowToUse") val howToUse: HowToUseData?,
        @SerializedName("Information") val information: InformationData?,
)
