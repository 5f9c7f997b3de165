/*
 * One prize record that Gson fills from the JSON keys Game_Prize_Id, Prize_Title and Prize_Image,
 * each a nullable string.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

data class GamePrizeData(
    @SerializedName("Game_Prize_Id") val game_Prize_Id: String?,
    @SerializedName("Prize_Title") val prize_Title: String?,
    @SerializedName("Prize_Image") val prize_Image: String?
)
