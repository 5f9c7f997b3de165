/*
 * Holds one snapshot of app settings: Android version names and version codes for the current and
 * forced updates, a URL, maintenance and urgent flags, and message and title texts, each repeated
 * in _ch, _th, _tw and _my variants. It has no methods of its own, so callers read the fields
 * directly, and the data class supplies equality, copy and toString.
 */
package com.belvitec.domain.utils

/**
 * Every parameter has a default, so an instance can be built with no arguments. Any value not
 * supplied stays an empty string, 0 or false, which leaves the maintenance and urgent flags off.
 */
data class FirebaseMasterData(
    val android_current_version: String = "",
    val android_current_version_code: Int = 0,
    val android_force_update_message: String = "",
    val android_force_update_message_ch: String = "",
    val android_force_update_message_th: String = "",
    val android_force_update_message_tw: String = "",
    val android_force_update_message_my: String = "",
    val android_force_update_version: String = "",
    val android_force_update_version_code: Int = 0,
    val android_maintenance: Boolean = false,
    val android_maintenance_message: String = "",
    val android_maintenance_message_ch: String = "",
    val android_maintenance_message_th: String = "",
    val android_maintenance_message_tw: String = "",
    val android_maintenance_message_my: String = "",
    val android_maintenance_title: String = "",
    val android_maintenance_title_ch: String = "",
    val android_maintenance_title_th: String = "",
    val android_maintenance_title_tw: String = "",
    val android_maintenance_title_my: String = "",
    val android_update_message: String = "",
    val android_update_message_ch: String = "",
    val android_update_message_th: String = "",
    val android_update_message_tw: String = "",
    val android_update_message_my: String = "",
    val android_url: String = "",
    val mobile_urgent: Boolean = false,
    val mobile_urgent_message: String = "",
    val mobile_urgent_message_ch: String = "",
    val mobile_urgent_message_th: String = "",
    val mobile_urgent_message_tw: String = "",
    val mobile_urgent_message_my: String = "",
)
