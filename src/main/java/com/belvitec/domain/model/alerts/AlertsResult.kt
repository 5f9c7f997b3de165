/*
 * Every field defaults to null, so callers check which ones are set.
 */
package com.belvitec.domain.model.alerts

data class AlertsResult(
    val alerts: List<Alerts>? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
