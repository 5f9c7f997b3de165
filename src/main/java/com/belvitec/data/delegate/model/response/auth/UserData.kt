/*
 * Gson model of a signed-in member's session: the access token, its type, issue and expiry
 * strings, and the client id, along with the member's ids, names, email, country, rank and barcode
 * URL. Issue and expiry times stay raw strings, and nothing here parses or checks them.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

/**
 * Int fields fall back to 0 when their key is missing, and every other field may be null.
 */
data class UserData(
    @SerializedName("Access_Token") val access_Token: String?,
    @SerializedName("Client_Id") val client_Id: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("Country_Id_Value") val country_Id_Value: Int = 0,
    @SerializedName("Expires") val expires: String?,
    @SerializedName("Issued") val issued: String?,
    @SerializedName("Member_Code") val member_Code: String?,
    @SerializedName("Member_Id") val member_Id: String?,
    @SerializedName("Member_Name") val member_Name: String?,
    @SerializedName("Member_Rank_Value") val member_Rank_Value: Int = 0,
    @SerializedName("Member_galbeVex") val member_galbeVex: Int = 0,
    @SerializedName("Token_type") val token_type: String?,
    @SerializedName("Member_First_Name") val member_First_Name: String?,
    @SerializedName("Member_Last_Name") val member_Last_Name: String?,
    @SerializedName("Member_Email") val member_Email: String?,
    @SerializedName("Member_Barcode_Url") val member_Barcode_Url: String?
)
