/*
 * Bundles an activity type with the page index and page size for requesting one page of
 * activities.
 */
package com.belvitec.domain.model.galbevex

data class GetActivitiesIntent(
    val activityType: Int,
    val pageIndex: Int,
    val pageSize: Int
)
