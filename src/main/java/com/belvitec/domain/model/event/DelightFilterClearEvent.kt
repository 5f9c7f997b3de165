/*
 * Event carrying one Boolean clear flag, with data-class equality and copy.
 */
package com.belvitec.domain.model.event

data class DelightFilterClearEvent(
    val isClearEvent: Boolean
)
