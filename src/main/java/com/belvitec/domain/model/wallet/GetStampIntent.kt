/*
 * Carries a nullable sort order with a required page index and size.
 */
package com.belvitec.domain.model.wallet

data class GetStampIntent(
    val orderBy: Int?,
    val page_index: Int,
    val page_size: Int
)
