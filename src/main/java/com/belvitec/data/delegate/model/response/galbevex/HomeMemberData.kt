/*
 * Holds one member's profile as an immutable value that Gson fills from JSON, covering identity,
 * contact details, rank and rank-up figures, spending amounts, anniversary dates, alert counts and
 * reward flags.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key in its SerializedName annotation; Has_New_Reward and
 * Has_New_Stamp carry none, so under Gson's default naming they read keys spelled exactly as the
 * property names. Kotlin defaults apply only to direct construction, where every parameter lacking
 * one, such as member_Code or isStay, must be passed explicitly.
 */
data class HomeMemberData(
    @SerializedName("Member_Barcode_Url") val member_Barcode_Url : String = "",
    @SerializedName("Member_Code") val member_Code : String?,
    @SerializedName("Member_Country") val member_Country : String?,
    @SerializedName("Member_Country_Value") val member_Country_Value : Int = 0,
    @SerializedName("Member_Id") val member_Id : String?,
    @SerializedName("Member_Rank") val member_Rank : String?,
    @SerializedName("Member_Rank_Up") val member_Rank_Up : String? = "0",
    @SerializedName("Member_Rank_Value") val member_Rank_Value : Int? = 0,
    @SerializedName("Member_Register_Date") val member_Register_Date : String?,
    @SerializedName("Member_Spending_Amount") val member_Spending_Amount : Double = 0.0,
    @SerializedName("Member_Maintain_Amount") val member_Maintain_Amount : Double = 0.0,
    @SerializedName("Member_RankUp_Amount") val member_RankUp_Amount : Double = 0.0,
    @SerializedName("Member_galbeVex_Amount") val member_galbeVex_Amount : Int = 0,
    @SerializedName("Member_Rank_Up_Progress") val member_Rank_Up_Progress : Int = 0,
    @SerializedName("Member_New_Alert_Count") val member_New_Alert_Count : Int = 0,
    @SerializedName("Member_First_Name") val member_First_Name : String?,
    @SerializedName("Member_Last_Name") val member_Last_Name : String?,
    @SerializedName("Member_Email") val member_Email : String?,
    @SerializedName("Member_Birthday") val member_Birthday : String?,
    @SerializedName("PreviousAnniversaryDate") val previousAnniversaryDate : String?,
    @SerializedName("NextAnniversaryDate") val nextAnniversaryDate : String?,
    @SerializedName("Exchangable_Actual_Amount") val exchangable_Actual_Amount : Double?,
    @SerializedName("Member_Galbevex_Expire_Date") val member_Galbevex_Expire_Date : String?,
    @SerializedName("Sushi_count") val sushi_count : Int?,
    @SerializedName("IsStay") val isStay : Boolean,
    val Has_New_Reward : Boolean,
    val Has_New_Stamp : Boolean
)
