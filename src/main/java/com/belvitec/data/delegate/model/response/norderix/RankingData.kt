/*
 * One ranking row that Gson fills from the keys RankNo, Member_Id, Member_Name, Points and
 * IsCurrentUser, all nullable.
 */
package com.belvitec.data.delegate.model.response.norderix

import com.google.gson.annotations.SerializedName

data class RankingData(
    @SerializedName("RankNo") val rankNo: Int?,
    @SerializedName("Member_Id") val member_Id: String?,
    @SerializedName("Member_Name") val member_Name: String?,
    @SerializedName("Points") val points: Int?,
    @SerializedName("IsCurrentUser") val isCurrentUser: Boolean?
)
