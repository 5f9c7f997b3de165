/*
 * Event pairing a list position with its Alerts item; isSelected is false when omitted.
 */
package com.belvitec.domain.model.event

import com.belvitec.domain.model.alerts.Alerts

data class AlertDeleteItemClickEvent(
    val position: Int,
    val selectedAlertItem: Alerts,
    val isSelected: Boolean = false
)
