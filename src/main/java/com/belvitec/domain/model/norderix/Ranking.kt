/*
 * One ranking row, which holds its points as a String and has isCurrentUser default to false.
 */
package com.belvitec.domain.model.norderix

data class Ranking(
    val rankingNo: Int? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    val convertedPoints: String? = null,
    val isCurrentUser: Boolean = false
)
