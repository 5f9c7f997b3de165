/*
 * Copyable state of a loading flag, nullable error and nullable user data.
 */
package app.state.maintenance

import com.belvitec.domain.model.auth.User

data class ServerMaintenanceViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val getUserData: User? = null
)
