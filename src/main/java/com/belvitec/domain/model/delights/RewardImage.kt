/*
 * Plain value describing one reward image; every field has a default, so RewardImage() needs no
 * arguments.
 */
package com.belvitec.domain.model.delights

data class RewardImage(
    val imageIsBackground: Boolean = false,
    val imageIsDefault: Boolean = false,
    val imageUrl: String = "",
    val imageThumbnailUrl: String = "",
    val imageDisplayOrder: Int = 0
)
