package com.belvitec.data.delegate.model.response.auth

/**
 * Int fields default to 0 when omitted; String fields are nullable but have no defaults, so
 * callers must pass them.
 */
data class UserData(
    val Access_Token: String?,
    val Client_Id: String?,
    val Country: String?,
    val Country_Id_Value: Int = 0,
    val Expires: String?,
    val Issued: String?,
    val Member_Code: String?,
    val Member_Id: String?,
    val Member_Name: String?,
    val Member_Rank_Value: Int = 0,
    val Member_galbeVex: Int = 0,
    val Token_type: String?,
    val Member_First_Name: String?,
    val Member_Last_Name: String?,
    val Member_Email: String?,
    val Member_Barcode_Url: String?
)
