/*
 * Pairs a required success flag with an optional alert and error details.
 */
package com.belvitec.domain.model.alerts

data class UpdateAlertStatusResult(
    val updateAlertStatusSuccess: Boolean,
    val alert: Alerts? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
