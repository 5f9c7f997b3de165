package app.api

import com.belvitec.domain.model.alerts.AlertsResult
import com.belvitec.domain.model.alerts.DeleteAlertsResult
import com.belvitec.domain.model.alerts.UpdateAlertStatusResult
import io.reactivex.Observable

/**
 * Every lookup returns an Observable; search takes the alert ids to delete.
 */
interface SearchApi {
    fun search(alertIds: ArrayList<String>?): Observable<DeleteAlertsResult>
    fun fetchPage(starting: Int, start: Int, length: Int): Observable<AlertsResult>
    fun getDetail(ticketId: String): Observable<UpdateAlertStatusResult>
}
