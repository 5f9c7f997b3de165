/*
 * Immutable view state for paged rewards: loading and error, a delight, further rewards, an end
 * flag, an optional number and page index.
 */
package app.delight

import com.belvitec.domain.model.delights.Delight
import com.belvitec.domain.model.delights.Reward

data class DelightViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val showDelights: Delight? = null,
    val showMoreDelights: List<Reward> = emptyList(),
    val noMoreData: Boolean = false,
    val showUserDmile: Int? = null,
    val pageIndex: Int = 0
)
