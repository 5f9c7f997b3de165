/*
 * Reports a required success flag with an optional error message and code, both null by default.
 */
package com.belvitec.domain.model.alerts

data class DeleteAlertsResult(
    val deleteAlertsSuccess: Boolean,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
