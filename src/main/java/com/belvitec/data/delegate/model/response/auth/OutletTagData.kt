package com.belvitec.data.delegate.model.response.auth

/**
 * Both ids default to 0 when omitted, while the names may be null.
 */
data class OutletTagData(
    val Tag_Id: Int = 0,

    val Country_Id: Int = 0,

    val Country_Name: String?,

    val Tag_Name: String?
)
