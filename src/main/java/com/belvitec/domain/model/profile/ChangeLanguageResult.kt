/*
 * Reports a language change; a default instance means failure with no message.
 */
package com.belvitec.domain.model.profile

data class ChangeLanguageResult(
    val isSuccess: Boolean = false,
    val errorMessage: String? = null
)
