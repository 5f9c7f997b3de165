/*
 * State data class with two lists of Stamp items (aliased as Stamps). Unlike the history state, it
 * adds isHistoryExist, which defaults to true, not false.
 */
package app.wallet.state

import com.belvitec.domain.model.wallet.Stamp as Stamps

data class MyStampsViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val noMoreData: Boolean = false,
    val showStamp: List<Stamps> = emptyList(),
    val moreStamp: List<Stamps> = emptyList(),
    val isHistoryExist : Boolean = true
)
