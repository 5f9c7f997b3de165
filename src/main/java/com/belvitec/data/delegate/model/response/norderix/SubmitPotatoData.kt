/*
 * Gson fills this from a potato submission result; the status string and the Int life and point
 * values may each be null.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

data class SubmitPotatoData(
    @SerializedName("PotatoStatus") val potatoStatus: String?,
    @SerializedName("Life") val life: Int?,
    @SerializedName("Point") val point: Int?
)
