/*
 * Request parameters for a monthly ranking; own rank is left out unless flagged.
 */
package com.belvitec.domain.model.norderix

data class GetRankingIntent(
    val month: Int,
    val year: Int,
    val maxRecord: Int,
    val isIncludeOwnRank: Boolean = false
)
