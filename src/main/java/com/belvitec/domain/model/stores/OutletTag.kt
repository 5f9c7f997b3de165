/*
 * Holds a tag's id, name and image, all defaulting to empty values.
 */
package com.belvitec.domain.model.stores

data class OutletTag(
    val tagId: Int = 0,
    val tagName: String = "",
    val tagImage: TagImage = TagImage()
)
