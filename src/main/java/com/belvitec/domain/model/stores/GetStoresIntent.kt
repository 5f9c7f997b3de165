/*
 * Bundles a country id string with a page index and page size, and all three must be given.
 */
package com.belvitec.domain.model.stores

data class GetStoresIntent(
    val countryId: String,
    val page_index: Int,
    val page_size: Int
)
