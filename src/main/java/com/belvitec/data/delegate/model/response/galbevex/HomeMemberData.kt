package com.belvitec.data.delegate.model.response.galbevex

/**
 * Properties without defaults must always be passed to the constructor. Defaults such as
 * Member_Rank_Up = "0" apply only when the argument is left out; an explicit null is kept as null.
 */
data class HomeMemberData(
    val Member_Barcode_Url : String = "",
    val Member_Code : String?,
    val Member_Country : String?,
    val Member_Country_Value : Int = 0,
    val Member_Id : String?,
    val Member_Rank : String?,
    val Member_Rank_Up : String? = "0",
    val Member_Rank_Value : Int? = 0,
    val Member_Register_Date : String?,
    val Member_Spending_Amount : Double = 0.0,
    val Member_Maintain_Amount : Double = 0.0,
    val Member_RankUp_Amount : Double = 0.0,
    val Member_galbeVex_Amount : Int = 0,
    val Member_Rank_Up_Progress : Int = 0,
    val Member_New_Alert_Count : Int = 0,
    val Member_First_Name : String?,
    val Member_Last_Name : String?,
    val Member_Email : String?,
    val Member_Birthday : String?,
    val PreviousAnniversaryDate : String?,
    val NextAnniversaryDate : String?,
    val Exchangable_Actual_Amount : Double?,
    val Member_Galbevex_Expire_Date : String?,
    val Sushi_count : Int?,
    val IsStay : Boolean,
    val Has_New_Reward : Boolean,
    val Has_New_Stamp : Boolean
)
