package com.belvitec.data.delegate.model.response.profile.editprofile

/**
 * Every property is nullable with no default, so any value may be null and each one must be passed
 * on construction. As a data class, equals, hashCode and copy cover all thirty-four properties.
 */
data class ProfileData(
        val Member_Id: String?,
        val Member_Code: String?,
        val Member_Email: String?,
        val Member_First_Name: String?,
        val Member_Last_Name: String?,
        val Member_Mobile_Code: String?,
        val Member_Mobile: String?,
        val Member_Profile_Photo: String?,
        val Member_Birthday: String?,
        val Member_Gender: String?,
        val Member_Gender_Type: Int?,
        val Member_Nationality: String?,
        val Member_Address_1: String?,
        val Member_Address_2: String?,
        val Member_reveral_Code: String?,
        val Member_Subscription_Email: Boolean?,
        val Member_Subscription_Sms: Boolean?,
        val Member_Subscription_Device: Boolean?,
        val Member_Subscription_Mail: Boolean?,
        val Member_Register_Date: String?,
        val Member_Rank: String?,
        val Member_Rank_Value: Int?,
        val Member_Country: String?,
        val Member_Country_Value: Int?,
        val Member_Spending_Amount: Double?,
        val Member_galbeVex_Amount: Int?,
        val Member_galbeVex_Expire_Date: String?,
        val Member_Status: String?,
        val Member_Status_Value: Int?,
        val Member_Token: String?,
        val Member_Token_Type: String?,
        val Member_Client_Id: String?,
        val Member_Issued: String?,
        val Member_Expires: String?
)
