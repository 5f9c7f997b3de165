/*
 * Immutable event carrying one Boolean enable flag, compared and copied by value.
 */
package com.belvitec.domain.model.event

data class AlertDeleteEnableEvent(
    val isEnable: Boolean
)
