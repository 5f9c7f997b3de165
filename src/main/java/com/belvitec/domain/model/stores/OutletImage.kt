/*
 * Image reference with full and thumbnail URLs, a default flag and a display order.
 */
package com.belvitec.domain.model.stores

data class OutletImage(
    val imageIsDefault: Boolean = false,
    val imageUrl: String = "",
    val imageThumbnailUrl: String = "",
    val imageDisplayOrder: Int = 0
)
