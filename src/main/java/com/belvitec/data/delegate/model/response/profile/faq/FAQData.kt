/*
 * Holds one FAQ entry parsed from JSON, with Gson mapping each capitalised key onto a nullable
 * Kotlin property.
 */
package com.belvitec.data.delegate.model.response.profile.faq

import com.google.gson.annotations.SerializedName

data class FAQData(
    @SerializedName("Id") val id: String?,
    @SerializedName("Question") val question: String?,
    @SerializedName("Answer") val answer: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("Country_Id") val country_Id: Int? = 0
)
