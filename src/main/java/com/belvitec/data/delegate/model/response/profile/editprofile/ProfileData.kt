/*
 * Holds one member's profile as read from a JSON response by Gson, which fills each property from
 * the key named in its SerializedName annotation. The class has no methods beyond those a data
 * class generates, so equals, hashCode and copy cover every listed property.
 */
package com.belvitec.data.delegate.model.response.profile.editprofile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson can build this class without running its constructor, so
 * a key missing from the JSON leaves its field null. The three properties without SerializedName
 * are matched by their exact Kotlin names under Gson's default field naming, so renaming any of
 * them changes which JSON key is read. Numeric values map to Int, except the spending amount,
 * which is Double and so keeps fractions.
 */
data class ProfileData(
        @SerializedName("Member_Id") val member_Id: String?,
        @SerializedName("Member_Code") val member_Code: String?,
        @SerializedName("Member_Email") val member_Email: String?,
        @SerializedName("Member_First_Name") val member_First_Name: String?,
        @SerializedName("Member_Last_Name") val member_Last_Name: String?,
        @SerializedName("Member_Mobile_Code") val member_Mobile_Code: String?,
        @SerializedName("Member_Mobile") val member_Mobile: String?,
        @SerializedName("Member_Profile_Photo") val member_Profile_Photo: String?,
        @SerializedName("Member_Birthday") val member_Birthday: String?,
        @SerializedName("Member_Gender") val member_Gender: String?,
        @SerializedName("Member_Gender_Type") val member_Gender_Type: Int?,
        @SerializedName("Member_Nationality") val member_Nationality: String?,
        @SerializedName("Member_Address_1") val member_Address_1: String?,
        @SerializedName("Member_Address_2") val member_Address_2: String?,
        @SerializedName("Member_reveral_Code") val member_reveral_Code: String?,
        @SerializedName("Member_Subscription_Email") val member_Subscription_Email: Boolean?,
        @SerializedName("Member_Subscription_Sms") val member_Subscription_Sms: Boolean?,
        @SerializedName("Member_Subscription_Device") val member_Subscription_Device: Boolean?,
        @SerializedName("Member_Subscription_Mail") val member_Subscription_Mail: Boolean?,
        @SerializedName("Member_Register_Date") val member_Register_Date: String?,
        @SerializedName("Member_Rank") val member_Rank: String?,
        @SerializedName("Member_Rank_Value") val member_Rank_Value: Int?,
        @SerializedName("Member_Country") val member_Country: String?,
        @SerializedName("Member_Country_Value") val member_Country_Value: Int?,
        @SerializedName("Member_Spending_Amount") val member_Spending_Amount: Double?,
        @SerializedName("Member_galbeVex_Amount") val member_galbeVex_Amount: Int?,
        val Member_galbeVex_Expire_Date: String?,
        val Member_Status: String?,
        val Member_Status_Value: Int?,
        @SerializedName("Member_Token") val member_Token: String?,
        @SerializedName("Member_Token_Type") val member_Token_Type: String?,
        @SerializedName("Member_Client_Id") val member_Client_Id: String?,
        @SerializedName("Member_Issued") val member_Issued: String?,
        @SerializedName("Member_Expires") val member_Expires: String?
)
