/*
 * State data class holding a loading flag, an optional error and optional outlet details, all
 * defaulting to empty.
 */
package app.store.state

import com.belvitec.domain.model.stores.OutletDetails

data class StoreDetailsViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val showStoreDetails: OutletDetails? = null
)
