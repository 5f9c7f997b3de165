/*
 * Wraps one Happening or an error message and code, each nullable.
 */
package com.belvitec.domain.model.discover

data class HappeningDetailsResult (
    val happeningDetails: Happening? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
)
