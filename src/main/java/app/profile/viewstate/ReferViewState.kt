/*
 * Holds a loading flag, an optional error and an optional Profile; defaults mean not loading, no
 * error and no profile.
 */
package app.profile.viewstate

import com.belvitec.domain.model.profile.editprofile.Profile

data class ReferViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val getProfile: Profile? = null
)
