/*
 * One Key/Value pair of nullable strings, which Gson fills from the JSON keys of the same names.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

data class GameConfigData(
    @SerializedName("Key") val key: String?,
    @SerializedName("Value") val value: String?

)
