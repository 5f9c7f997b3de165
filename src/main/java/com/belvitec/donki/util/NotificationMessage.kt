/*
 * Holds one push payload with every field non-null: the receiver fills it from intent extras, and
 * NotificationHelper reads it to pick a screen, build the notification and choose the sound.
 */
package com.belvitec.donki.util

data class NotificationMessage(
    val title: String,
    val body: String,
    val sound: String,
    val notificationType: Int,
    val itemId: String,
    val secondItemId: String,
    val mediaUrl: String,
    val mediaType: Int,
    val rankUpValue: String,
    val galbevexPoint: String,
    val memberRank: String,
    val memberRankValue: String,
    val registerDate: String,
    val exchangableActualAmount: String,
    val memberGalbeVexExpireDate: String,
)
