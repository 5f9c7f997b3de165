package alertstate

import com.belvitec.domain.model.alerts.Alerts
import com.belvitec.domain.model.auth.User

/**
 * State of the alerts list. Lists default to empty, so the screen reads them without null checks.
 */
data class AlertsState(
    val alerts: List<Alerts> = emptyList(),
    val moreAlerts: List<Alerts> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: Throwable? = null,
    val memberDetail: User? = null,
    val currentPage: Int = 0,
    val hasMorePages: Boolean = false,
    val deleteAlertSuccess: Boolean = false
)
