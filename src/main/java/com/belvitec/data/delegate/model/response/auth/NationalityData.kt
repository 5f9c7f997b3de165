/*
 * Maps one entry of GetMetaData's Nationalites list; an absent NationalityID reads as 0.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

data class NationalityData(
    @SerializedName("NationalityID") val nationalityID: Int = 0,
    @SerializedName("Nationality") val nationality: String?
)
