/*
 * Holds month, year and record cap for a ranking request; own rank is excluded unless asked.
 */
package com.belvitec.data.delegate.model.request

data class GetRankingRequest(
    val Month: Int,
    val Year: Int,
    val MaxRecord: Int,
    val IsIncludeOwnRank: Boolean = false,
)
