/*
 * State data class with two lists of Outlet items (imported under the alias OutletList), plus a
 * noMoreData flag, an optional country id and metadata. Every field defaults to false, null or
 * empty.
 */
package app.store.state

import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.stores.Outlet as OutletList

data class StoresViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val countryId: String? = null,
    val metaData: MetaData? = null,
    val noMoreData: Boolean = false,
    val showStores: List<OutletList> = emptyList(),
    val moreStores: List<OutletList> = emptyList()
)
