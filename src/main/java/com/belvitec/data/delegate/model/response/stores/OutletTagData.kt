package com.belvitec.data.delegate.model.response.stores

/**
 * Tag_Image is the only non-nullable field, so constructing a tag requires a TagImageData.
 */
data class OutletTagData(
    val Tag_Id: Int?,
    val Tag_Name: String?,
    val Tag_Image: TagImageData,
)
