/*
 * Immutable view state; token defaults to null, distinct from zero.
 */
package app.norderix.state

data class NorderixLandingViewState (
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val token: Int? = null,
)
