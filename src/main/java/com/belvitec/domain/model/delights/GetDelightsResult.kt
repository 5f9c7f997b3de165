/*
 * Wraps an optional Delight with an optional error message and code, all defaulting to null.
 */
package com.belvitec.domain.model.delights

data class GetDelightsResult(
    val delight: Delight? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
)
