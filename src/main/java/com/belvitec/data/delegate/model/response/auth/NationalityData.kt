package com.belvitec.data.delegate.model.response.auth

/**
 * NationalityID falls back to 0 when omitted; Nationality has no default and must be passed.
 */
data class NationalityData(
    val NationalityID: Int = 0,
    val Nationality: String?
)
