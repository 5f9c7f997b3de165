package com.belvitec.data.delegate.model.response.auth

/**
 * Every String field is nullable, so callers must handle missing values. The Int fields default to
 * 0 when not passed, while the three subscription Booleans have no default and must always be
 * supplied.
 */
data class RegistrationData(
    val Member_Address_1: String?,
    val Member_Address_2: String?,
    val Member_Birthday: String?,
    val Member_Client_Id: String?,
    val Member_Code: String?,
    val Member_Country: String?,
    val Member_Country_Value: Int = 0,
    val Member_Email: String?,
    val Member_Expires: String?,
    val Member_First_Name: String?,
    val Member_Gender: String?,
    val Member_Id: String?,
    val Member_Issued: String?,
    val Member_Last_Name: String?,
    val Member_Mobile: String?,
    val Member_Nationality: String?,
    val Member_Profile_Photo: String?,
    val Member_Rank: String?,
    val Member_Rank_Value: Int = 0,
    val Member_Register_Date: String?,
    val Member_Spending_Amount: Int = 0,
    val Member_Status: String?,
    val Member_Status_Value: Int = 0,
    val Member_Subscription_Device: Boolean,
    val Member_Subscription_Email: Boolean,
    val Member_Subscription_Sms: Boolean,
    val Member_Token: String?,
    val Member_Token_Type: String?,
    val Member_galbeVex_Amount: Int = 0,
    val Member_galbeVex_Expire_Date: String?,
    val Member_reveral_Code: String?,
    val Member_Barcode_Url: String?
)
