/*
 * JSON row for a reward type: a numeric Id with a text description.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

/**
 * A missing Id reads as 0, not null.
 */
data class RewardTypeData(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("Description") val description: String?
)
