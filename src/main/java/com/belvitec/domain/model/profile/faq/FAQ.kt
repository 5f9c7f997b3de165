/*
 * Holds one question and answer tagged with a country, and every field defaults to empty or zero.
 */
package com.belvitec.domain.model.profile.faq

data class FAQ(
    val id: String = "",
    val question: String = "",
    val answer: String = "",
    val country: String = "",
    val countryId: Int = 0
)
