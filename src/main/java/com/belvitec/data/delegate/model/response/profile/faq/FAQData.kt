package com.belvitec.data.delegate.model.response.profile.faq

/**
 * Every field is nullable, and Country_Id defaults to 0 when not passed.
 */
data class FAQData(
    val Id: String?,
    val Question: String?,
    val Answer: String?,
    val Country: String?,
    val Country_Id: Int? = 0
)
