/*
 * Carries a language number and a membership country number, and both must be given because
 * neither has a default.
 */
package com.belvitec.domain.model.request

data class SaveLanguageRequest(
    val language: Int,
    val membershipCountry: Int
)
