/*
 * A store inside an outlet, with its own image and operation entries; every field defaults, so
 * OutletStore() builds empty.
 */
package com.belvitec.domain.model.stores

data class OutletStore(
    val outletStoreId: String = "",
    val outletStoreName: String = "",
    val outletStoreDescription: String = "",
    val outletStoreImage: OutletImage = OutletImage(),
    val outletStoreOperation: List<OutletOperation> = emptyList()
)
