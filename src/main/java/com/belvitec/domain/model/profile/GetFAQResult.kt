/*
 * Outcome of fetching FAQs; the list, message and code all default to null.
 */
package com.belvitec.domain.model.profile

import com.belvitec.domain.model.profile.faq.FAQ

data class GetFAQResult(
    val faqList: List<FAQ>? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
