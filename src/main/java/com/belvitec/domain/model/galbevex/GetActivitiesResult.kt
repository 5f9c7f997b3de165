/*
 * Carries fetched activities or an error message, plus a noDataForAll flag that defaults to false.
 */
package com.belvitec.domain.model.galbevex

data class GetActivitiesResult(
    val activities: Activities? = null,
    val errorMessage: String? = null,
    val noDataForAll: Boolean = false
)
