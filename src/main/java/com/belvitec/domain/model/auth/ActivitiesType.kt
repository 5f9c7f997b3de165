/*
 * Carries an activity's id, type and description as three string fields.
 */
package com.belvitec.domain.model.auth

data class ActivitiesType(
    val activities_id: String = "",
    val activities_type: String = "",
    val activities_description: String = ""
)
