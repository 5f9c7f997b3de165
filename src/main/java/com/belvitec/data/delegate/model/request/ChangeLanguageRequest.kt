/*
 * Bundles an integer language with a time string and a signature string.
 */
package com.belvitec.data.delegate.model.request

data class ChangeLanguageRequest(
    val language: Int,
    val requsetedTime: String,
    val signature: String
)
