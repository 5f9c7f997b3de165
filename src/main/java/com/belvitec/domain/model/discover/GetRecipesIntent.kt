/*
 * Holds a nullable orderBy with a required page index and page size.
 */
package com.belvitec.domain.model.discover

data class GetRecipesIntent (
    val orderBy : Int?,
    val page_index: Int,
    val page_size: Int
)
