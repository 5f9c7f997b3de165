/*
 * Bundles an event id with a page index and a page size.
 */
package com.belvitec.domain.model.discover

data class GetHappeningDetailsIntent (
    val eventId: String,
    val page_index: Int,
    val page_size: Int
)
