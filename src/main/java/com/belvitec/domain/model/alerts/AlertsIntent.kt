/*
 * Bundles a member rank with paging values, index and size.
 */
package com.belvitec.domain.model.alerts

data class AlertsIntent(
    val memberRank: Int,
    val pageIndex: Int,
    val pageSize: Int
)
