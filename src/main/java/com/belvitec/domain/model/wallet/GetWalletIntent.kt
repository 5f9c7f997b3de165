/*
 * Carries only a page index and page size, both required integers.
 */
package com.belvitec.domain.model.wallet

data class GetWalletIntent(
    val page_index: Int,
    val page_size: Int
)
