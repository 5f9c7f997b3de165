/*
 * Ranking response where the rows default to an empty list and the other fields default to null.
 */
package com.belvitec.domain.model.norderix

data class GetRankingResult(
    val isPreviousMonthHasData: Boolean? = null,
    val rankingDatas: List<Ranking> = emptyList(),
    val errorMessage: String? = null
)
