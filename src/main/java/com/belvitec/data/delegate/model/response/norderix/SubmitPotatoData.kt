package com.belvitec.data.delegate.model.response.norderix

/**
 * All three fields are nullable; any may be absent from a response.
 */
data class SubmitPotatoData(
    val PotatoStatus: String?,
    val Life: Int?,
    val Point: Int?
)
