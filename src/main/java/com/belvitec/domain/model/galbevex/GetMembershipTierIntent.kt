/*
 * Carries a page index and a page size, both required since neither has a default.
 */
package com.belvitec.domain.model.galbevex

data class GetMembershipTierIntent(
    val pageIndex: Int,
    val pageSize: Int
)
