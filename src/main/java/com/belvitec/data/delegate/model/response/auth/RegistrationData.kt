/*
 * Holds one registered member's profile as Gson reads it from a JSON response. It covers identity
 * and contact details, address, rank and status with their numeric values, spending and galbeVex
 * amounts, subscription flags, a token with its type, and a barcode URL.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

data class RegistrationData(
    @SerializedName("Member_Address_1") val member_Address_1: String?,
    @SerializedName("Member_Address_2") val member_Address_2: String?,
    @SerializedName("Member_Birthday") val member_Birthday: String?,
    @SerializedName("Member_Client_Id") val member_Client_Id: String?,
    @SerializedName("Member_Code") val member_Code: String?,
    @SerializedName("Member_Country") val member_Country: String?,
    @SerializedName("Member_Country_Value") val member_Country_Value: Int = 0,
    @SerializedName("Member_Email") val member_Email: String?,
    @SerializedName("Member_Expires") val member_Expires: String?,
    @SerializedName("Member_First_Name") val member_First_Name: String?,
    @SerializedName("Member_Gender") val member_Gender: String?,
    @SerializedName("Member_Id") val member_Id: String?,
    @SerializedName("Member_Issued") val member_Issued: String?,
    @SerializedName("Member_Last_Name") val member_Last_Name: String?,
    @SerializedName("Member_Mobile") val member_Mobile: String?,
    @SerializedName("Member_Nationality") val member_Nationality: String?,
    @SerializedName("Member_Profile_Photo") val member_Profile_Photo: String?,
    @SerializedName("Member_Rank") val member_Rank: String?,
    @SerializedName("Member_Rank_Value") val member_Rank_Value: Int = 0,
    @SerializedName("Member_Register_Date") val member_Register_Date: String?,
    @SerializedName("Member_Spending_Amount") val member_Spending_Amount: Int = 0,
    val Member_Status: String?,
    val Member_Status_Value: Int = 0,
    @SerializedName("Member_Subscription_Device") val member_Subscription_Device: Boolean,
    @SerializedName("Member_Subscription_Email") val member_Subscription_Email: Boolean,
    @SerializedName("Member_Subscription_Sms") val member_Subscription_Sms: Boolean,
    @SerializedName("Member_Token") val member_Token: String?,
    @SerializedName("Member_Token_Type") val member_Token_Type: String?,
    @SerializedName("Member_galbeVex_Amount") val member_galbeVex_Amount: Int = 0,
    val Member_galbeVex_Expire_Date: String?,
    @SerializedName("Member_reveral_Code") val member_reveral_Code: String?,
    @SerializedName("Member_Barcode_Url") val member_Barcode_Url: String?
)
