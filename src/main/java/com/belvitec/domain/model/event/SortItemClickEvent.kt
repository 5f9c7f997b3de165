/*
 * Pairs an Int position with a String id, and neither has a default.
 */
package com.belvitec.domain.model.event

data class SortItemClickEvent(
    val position: Int,
    val id: String
)
