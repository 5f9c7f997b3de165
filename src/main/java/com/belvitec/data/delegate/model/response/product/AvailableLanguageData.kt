package com.belvitec.data.delegate.model.response.product

/**
 * Name and Code are both nullable, so neither is guaranteed present.
 */
data class AvailableLanguageData(
        val Name: String?,
        val Code: String?
)
