/*
 * Rating limits and reward amount; every field defaults to zero when omitted.
 */
package com.belvitec.domain.model.auth

data class RatingConfig(
    val countryId: Int = 0,
    val minimumCharacterCount: Int = 0,
    val maximumCharacterCount: Int = 0,
    val maximumFileSize: Int = 0,
    val dmileReward: Int = 0
)
