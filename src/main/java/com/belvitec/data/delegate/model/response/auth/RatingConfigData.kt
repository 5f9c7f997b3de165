/*
 * Carries rating limits for a country, decoded by Gson: minimum and maximum character counts, a
 * maximum file size and a reward amount. Every field is nullable, so absent keys stay null.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

data class RatingConfigData(
    @SerializedName("CountryId") val countryId: Int? = null,

    @SerializedName("MinimumCharacterCount") val minimumCharacterCount: Int? = null,

    @SerializedName("MaximumCharacterCount") val maximumCharacterCount: Int? = null,

    @SerializedName("MaximumFileSize") val maximumFileSize: Int? = null,

    @SerializedName("DmileReward") val dmileReward: Int? = null
)
