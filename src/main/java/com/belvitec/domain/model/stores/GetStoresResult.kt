/*
 * Holds an optional list of outlets with an optional error message and code, and all three default
 * to null.
 */
package com.belvitec.domain.model.stores

data class GetStoresResult(
    val outlets: List<Outlet>? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
