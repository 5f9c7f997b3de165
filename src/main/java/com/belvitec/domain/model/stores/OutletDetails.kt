/*
 * Groups an outlet with its operation entries and its stores, with both lists empty by default.
 */
package com.belvitec.domain.model.stores

data class OutletDetails(
    val outlet :Outlet = Outlet(),
    val outletOperation : List<OutletOperation> = listOf(),
    val outletStore: List<OutletStore> = listOf()
)
