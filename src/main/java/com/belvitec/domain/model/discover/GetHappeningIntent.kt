/*
 * Holds only a page index and a page size, both required.
 */
package com.belvitec.domain.model.discover

data class GetHappeningIntent (
    val page_index: Int,
    val page_size: Int
)
