/*
 * Holds one tab's fields; only isSelected can change after construction.
 */
package com.belvitec.domain.model.galbevex

data class ActivitiesTab(
    val activities_id: String = "",
    val activities_type: String = "",
    val activities_description: String = "",
    var isSelected: Boolean = false
)
