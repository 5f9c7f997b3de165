/*
 * One nutrition row with its amounts as strings; SubInfo nests more rows of the same type, so the
 * rows form a tree.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

data class NutritionalValueData(
        @SerializedName("Nutrition") val nutrition: String?,
        @SerializedName("Amount") val amount: List<String>?,
        @SerializedName("SubInfo") val subInfo: List<NutritionalValueData>?,
)
