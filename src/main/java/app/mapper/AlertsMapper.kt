/*
 * Maps alert response records to domain alerts sorted newest-created first; mapAlert turns null
 * text fields into empty strings and the status value into 0, and formats both dates through the
 * injected formatter.
 */
package app.mapper

import app.utils.DateFormatter
import com.belvitec.data.delegate.model.response.alerts.AlertsData
import com.belvitec.domain.model.alerts.Alerts

class AlertsMapper(
    private val dateUtils: DateFormatter
) {
    /**
     * A null list gives an empty list, and the stable sort keeps alerts with equal creation times
     * in their input order.
     */
    fun mapAlerts(it: List<AlertsData>?): List<Alerts> {
        val alerts: MutableList<Alerts> = mutableListOf()
        (it?.sortedWith(AlertsComparator()))?.forEach { data ->
            alerts.add(mapAlert(data))
        }

        return alerts
    }

    fun mapAlert(it: AlertsData) = Alerts(
        alertId = it.alert_Id ?: "",
        alertTitle = it.alert_Title ?: "",
        alertContent = it.alert_Content ?: "",
        alertImgUrl = it.alert_Img_Url ?: "",
        alertDateTime = dateUtils.formatDateTime(it.alert_Date_Time),
        alertCreated = dateUtils.formatDateTime(it.alert_Created),
        alertStatus = it.alert_Status ?: "",
        alertStatusValue = it.alert_Status_Value ?: 0,
        false
    )

    // Newest creation time first.
    class AlertsComparator : Comparator<AlertsData> {
        override fun compare(first: AlertsData, second: AlertsData): Int {
            // Swapping the arguments reverses the natural order, and since compareValues ranks
            // null lowest, alerts without alert_Created come last.
            return compareValues(second.alert_Created, first.alert_Created)
        }
    }
}
