/*
 * Holds one required hasNew Boolean, and instances with equal flags are equal.
 */
package com.belvitec.domain.model.event

data class MyCouponNewEvent(
    val hasNew: Boolean
)
