package app.norderix.state

/**
 * token defaults to null, which stays distinct from a real zero.
 */
data class RankingViewState (
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val rankings: List<Any>? = null,
    val token: Int? = null
)
