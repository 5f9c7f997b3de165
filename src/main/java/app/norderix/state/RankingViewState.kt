/*
 * View state; rankings and token default to null rather than empty or zero.
 */
package app.norderix.state

import com.belvitec.domain.model.norderix.Ranking

data class RankingViewState (
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val rankings: List<Ranking>? = null,
    val token: Int? = null
)
