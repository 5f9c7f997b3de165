/*
 * Holds the GameId string Gson reads, which is null when the JSON omits it.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

data class StartGameData(
    @SerializedName("GameId") val gameId: String?
)
