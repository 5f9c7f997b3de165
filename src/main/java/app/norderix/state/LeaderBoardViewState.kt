package app.norderix.state

/**
 * isPreviousMonthHasData is nullable, so null stays distinct from a known false.
 */
data class LeaderBoardViewState (
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val rankings: List<Any>? = null,
    val isPreviousMonthHasData: Boolean? = null
)
