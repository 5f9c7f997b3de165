package com.belvitec.data.delegate.model.response.norderix

/**
 * Both fields are nullable, so a missing ranking list arrives as null, not empty.
 */
data class RankingResponseData(
    val IsPreviousMonthHasData: Boolean?,
    val GameRankingList: List<RankingData>?
)
