/*
 * Holds image URLs, display order and two flags, each with a default value.
 */
package com.belvitec.domain.model.discover

data class Image(
   val imageIsBackground: Boolean = false,
   val imageIsDefault: Boolean = false,
   val imageUrl: String = "",
   val imageThumbnailUrl: String = "",
   val imageDisplayOrder: Int = 0,
)
