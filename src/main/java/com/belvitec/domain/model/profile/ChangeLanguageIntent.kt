/*
 * Carries the chosen language as an Int code and the request time as text.
 */
package com.belvitec.domain.model.profile

data class ChangeLanguageIntent(
    val language: Int,
    val requestedTime: String
)
