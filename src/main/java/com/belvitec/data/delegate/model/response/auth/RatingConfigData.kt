package com.belvitec.data.delegate.model.response.auth

/**
 * Every limit defaults to null, so callers must handle any missing value.
 */
data class RatingConfigData(
    val CountryId: Int? = null,

    val MinimumCharacterCount: Int? = null,

    val MaximumCharacterCount: Int? = null,

    val MaximumFileSize: Int? = null,

    val DmileReward: Int? = null
)
