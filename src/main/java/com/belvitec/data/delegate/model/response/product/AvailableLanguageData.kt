/*
 * Gson maps one language entry's Name and Code JSON keys to nullable strings.
 */
package com.belvitec.data.delegate.model.response.product

import com.google.gson.annotations.SerializedName

data class AvailableLanguageData(
        @SerializedName("Name") val name: String?,
        @SerializedName("Code") val code: String?
)
