package com.belvitec.data.delegate.model.response.norderix

/**
 * One key/value pair; Value stays a string, so callers parse numbers themselves.
 */
data class GameConfigData(
    val Key: String?,
    val Value: String?

)
