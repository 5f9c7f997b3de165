/*
 * Immutable view state; isPreviousMonthHasData is nullable, so null stays distinct from false.
 */
package app.norderix.state

import com.belvitec.domain.model.norderix.Ranking

data class LeaderBoardViewState (
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val rankings: List<Ranking>? = null,
    val isPreviousMonthHasData: Boolean? = null
)
