/*
 * Event carrying one Boolean delete-mode flag, with data-class equality and copy.
 */
package com.belvitec.domain.model.event

data class AlertDeleteViewClickEvent(
    val isDeleteMode: Boolean
)
