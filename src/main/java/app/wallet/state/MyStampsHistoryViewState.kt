/*
 * State data class with two lists of stamp history entries (aliased as Stamps), plus loading,
 * error and noMoreData flags. It starts idle and empty.
 */
package app.wallet.state

import com.belvitec.domain.model.wallet.StampHistory as Stamps

data class MyStampsHistoryViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val noMoreData: Boolean = false,
    val showStamp: List<Stamps> = emptyList(),
    val moreStamp: List<Stamps> = emptyList()
)
