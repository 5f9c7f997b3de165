/*
 * Holds one event's title, description, date, time, country, images and video in read-only
 * properties.
 */
package com.belvitec.domain.model.discover

/**
 * Every field except eventPromotionList defaults to an empty or zero value; that list defaults to
 * null.
 */
data class Happening(
    val eventId: String = "",
    val eventCountry: String = "",
    val eventCountryId: Int = 0,
    val eventTitle: String = "",
    val eventDescription: String = "",
    val eventDate: String = "",
    val eventTime: String = "",
    val eventPromotionalItem: Int = 0,
    val eventImage: Image = Image(),
    val eventImageList: List<Image> = listOf<Image>(),
    val eventPromotionList: List<EventPrmotion>? = null,
    val eventVideo: String = "",
)
