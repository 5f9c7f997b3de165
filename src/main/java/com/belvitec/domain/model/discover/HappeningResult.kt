/*
 * Holds a Happening list or an error message and code, all defaulting to null.
 */
package com.belvitec.domain.model.discover

data class HappeningResult (
    val happenings: List<Happening>? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
)
