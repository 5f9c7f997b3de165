/*
 * Gson maps the ranking payload here; both the previous-month flag and the list are nullable.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

data class RankingResponseData(
    @SerializedName("IsPreviousMonthHasData") val isPreviousMonthHasData: Boolean?,
    @SerializedName("GameRankingList") val gameRankingList: List<RankingData>?
)
