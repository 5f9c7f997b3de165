/*
 * State data class for one Stamp's details, with an invalidTokenError flag kept apart from the
 * general Throwable error.
 */
package app.wallet.state

import com.belvitec.domain.model.wallet.Stamp

data class StampDetailsViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val showStampDetails: Stamp? = null,
    val invalidTokenError: Boolean = false
)
