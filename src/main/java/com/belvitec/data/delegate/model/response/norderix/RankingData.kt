package com.belvitec.data.delegate.model.response.norderix

/**
 * IsCurrentUser is nullable, so compare with == true rather than treating null as false.
 */
data class RankingData(
    val RankNo: Int?,
    val Member_Id: String?,
    val Member_Name: String?,
    val Points: Int?,
    val IsCurrentUser: Boolean?
)
