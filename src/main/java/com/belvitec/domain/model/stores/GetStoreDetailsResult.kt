/*
 * Wraps optional outlet details with an optional error message and code, and all three default to
 * null.
 */
package com.belvitec.domain.model.stores

data class GetStoreDetailsResult(
    val outletDetails: OutletDetails? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
