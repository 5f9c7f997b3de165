package alertstate

import com.belvitec.domain.model.alerts.Alerts

/**
 * State of one alert marked read.
 */
data class AlertStatusState(
    val isLoading: Boolean = false,
    val errorMessage: Throwable? = null,
    val alert: Alerts? = null,
    val updateAlertStatusSuccess: Boolean = false
)
