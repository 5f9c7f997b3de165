/*
 * Models one alert as string fields plus an Int status value, and is Java-serializable.
 */
package com.belvitec.domain.model.alerts

import java.io.Serializable

/**
 * Only isSelected is mutable; all other fields are fixed once built.
 */
data class Alerts(
    val alertId: String = "",
    val alertTitle: String = "",
    val alertContent: String = "",
    val alertImgUrl: String = "",
    val alertDateTime: String = "",
    val alertCreated: String = "",
    val alertStatus: String = "",
    val alertStatusValue: Int = 0,
    var isSelected: Boolean = false
) : Serializable
