/*
 * Outcome of a password change; both messages default to null when omitted.
 */
package com.belvitec.domain.model.profile

data class ChangePasswordResult(
    val successMessage: String? = null,
    val errorMessage: String? = null
)
