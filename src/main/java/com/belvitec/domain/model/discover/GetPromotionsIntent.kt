/*
 * Holds nullable filter lists and a nullable orderBy; only page index and page size are required.
 */
package com.belvitec.domain.model.discover

data class GetPromotionsIntent (
    val outletId: ArrayList<String>?,
    val categoryId: ArrayList<String>?,
    val promotionType: ArrayList<String>?,
    val orderBy: Int?,
    val page_index: Int,
    val page_size: Int
)
