/*
 * Wraps the alerts service calls in Rx streams that turn each HTTP response into a domain result
 * carrying either mapped data or an error message and code. Every call first builds a token with
 * getAuthToken, sends the request, then in flatMap branches on HTTP success and on a responseCode
 * of 0 in the body. Thrown transport errors skip that logic and surface as stream errors after
 * passing through ErrorMapper. Fetched alert lists are sorted by date before mapping, so callers
 * receive them newest first.
 */
package app.repository

import io.reactivex.Observable

import android.content.Context

import app.api.SearchApi
import app.mapper.AlertsMapper

import com.belvitec.data.delegate.model.request.UpdateAlertStatusRequest
import com.belvitec.data.delegate.model.response.alerts.AlertsData
import com.belvitec.data.delegate.model.response.alerts.DeleteAlertsResponse
import com.belvitec.data.delegate.model.response.alerts.GetAlertsResponse
import com.belvitec.data.delegate.model.response.alerts.UpdateAlertStatusResponse
import com.belvitec.domain.model.alerts.Alerts
import com.belvitec.domain.model.alerts.AlertsResult
import com.belvitec.domain.model.alerts.DeleteAlertsResult
import com.belvitec.domain.model.alerts.UpdateAlertStatusResult
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils

import app.session.UserStatusStore

import java.util.ArrayList
import java.util.Comparator

import app.error.ErrorMapper

import app.network.services.AlertsService

import retrofit2.Response

import app.datasource.PreferenceManager

class AlertsRepositoryImpl(
    private val context: Context,
    private val alertsMapper: AlertsMapper,
    private val alertsService: AlertsService,
    private val preferenceManager: PreferenceManager,
    private val userStatusCache: UserStatusStore,
    private val languageUtils: LanguageUtils
) : SearchApi {

    // Newest alerts first
    class AlertDateComparator : Comparator<AlertsData> {
        /**
         * Swapping the arguments to compareValues reverses natural order, so a later
         * alert_Date_Time sorts first; compareValues ranks null below any value, so any alert with
         * a null date lands at the end.
         */
        override fun compare(a: AlertsData, b: AlertsData): Int {
            return compareValues(b.alert_Date_Time, a.alert_Date_Time)
        }
    }

    /**
     * Prefers the access token of the cached user status; with no user or no token it builds a
     * guest token from the stored language and membership country ids, so requests still carry a
     * token for a signed-out session.
     */
    private fun getAuthToken(): String {
        val user = userStatusCache.status.user
        val accessToken = user?.accessToken
        if (accessToken != null) {
            return accessToken
        }
        // Get stored values or defaults
        val languageId = preferenceManager.languageId ?: LanguageType.UNSELECTED.value
        // A missing country id falls back to MembershipCountryType.SINGAPORE, just as a missing
        // language id falls back to LanguageType.UNSELECTED.
        val countryId = preferenceManager.membershipCountryId ?: MembershipCountryType.SINGAPORE.value
        return GuestTokenUtils.generateGuestToken(languageId, countryId)
    }

    /**
     * Fetches one page of alerts for the given tab. The result holds mapped alerts with null
     * message and code only when the body reports responseCode 0 and a non-empty list; otherwise
     * the list is empty and the body's message and code pass through, e.g. code 0 with an empty
     * list yields AlertsResult([], message, 0).
     */
    override fun fetchPage(
        tab: Int,
        page: Int,
        size: Int
    ): Observable<AlertsResult> {
        // The fixed 2 is sent ahead of tab, page and size on every page request.
        return alertsService.getAlerts(
            getAuthToken(),
            2,
            tab,
            page,
            size,
        )
            .flatMap { it: Response<GetAlertsResponse> ->
                if (it.isSuccessful) {
                    // A successful HTTP status can still carry a null body; then responseCode is
                    // null, the 0 check fails and the message and code in the result are null too.
                    val body = it.body()
                    val responseMessage = body?.responseMessage
                    val responseCode = body?.responseCode
                    val data = body?.responsedata
                    var result: List<Alerts> = emptyList()

                    if (responseCode == 0 && !data.isNullOrEmpty()) {
                        // Sorting runs on the raw data before mapping, so the mapper receives the
                        // list already ordered newest first.
                        result =  alertsMapper.mapAlerts(data.sortedWith(AlertDateComparator()))

                        Observable.just(
                            AlertsResult(result, null, null)
                        )
                    } else Observable.just(
                        AlertsResult(
                            result,
                            responseMessage,
                            responseCode
                        )
                    )
                } else {
                    // A non-2xx status, e.g. 404, yields an empty list, the localized generic
                    // error text and 404 as the error code rather than a stream error.
                    Observable.just(
                        AlertsResult(
                            emptyList(),
                            languageUtils.getCurrentLanguageContent().errorSomethingWrong,
                            it.code()
                        )
                    )
                }
            }.onErrorResumeNext { it: Throwable ->
                Observable.error(ErrorMapper.map(it))
            }
    }

    /**
     * Sends the given ids to searchAlerts and reports only success or failure; no data from the
     * body is read. A null ids list is handed to the service unchanged.
     */
    override fun search(ids: ArrayList<String>?): Observable<DeleteAlertsResult> {
        return alertsService.searchAlerts(getAuthToken(), ids)
            .flatMap { it: Response<DeleteAlertsResponse> ->
                if (it.isSuccessful) {
                    val body = it.body()
                    val responseMessage = body?.responseMessage
                    val responseCode = body?.responseCode
                    val success: Boolean

                    // Only responseCode 0 counts as success; any other code, or a null one from a
                    // missing body, gives false with the body's message and code.
                    if (responseCode ==  0) {
                        success = true

                        Observable.just(
                            DeleteAlertsResult(
                                success,
                                errorMessage = null,
                                errorCode = null
                            )
                        )
                    } else Observable.just(
                        DeleteAlertsResult(
                            false,
                            responseMessage,
                            responseCode
                        )
                    )
                } else {
                    // HTTP failures are reported as false with the localized generic message and
                    // the status code, not as a stream error.
                    Observable.just(
                        DeleteAlertsResult(
                            false,
                            languageUtils.getCurrentLanguageContent().errorSomethingWrong,
                            it.code()
                        )
                    )
                }
            }.onErrorResumeNext { it: Throwable ->
                Observable.error(ErrorMapper.map(it))
            }
    }

    /**
     * Posts an UpdateAlertStatusRequest built from id and returns the updated alert when the
     * server sends one back.
     */
    override fun getDetail(id: String): Observable<UpdateAlertStatusResult> {
        return alertsService.updateAlertStatus(getAuthToken(), UpdateAlertStatusRequest(id))
            .flatMap { it: Response<UpdateAlertStatusResponse> ->
            if (it.isSuccessful) {
                val body = it.body()
                val responseMessage = body?.responseMessage
                val responseCode = body?.responseCode
                val success: Boolean
                val result: Alerts?
                val data = body?.responsedata

                if (responseCode ==  0) {
                    success = true
                    // responseCode 0 counts as success even with no responsedata, so callers can
                    // receive success true with a null alert.
                    result = if (data != null) alertsMapper.mapAlert(data) else null

                    Observable.just(
                        UpdateAlertStatusResult(
                            success,
                            result,
                            null,
                            null
                        )
                    )
                } else Observable.just(
                    UpdateAlertStatusResult(
                        false,
                        null,
                        errorMessage = responseMessage,
                        errorCode = responseCode
                    )
                )
            } else {
                Observable.just(
                    UpdateAlertStatusResult(
                        false,
                        null,
                        errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong,
                        errorCode = it.code()
                    )
                )
            }
        }.onErrorResumeNext { it: Throwable ->
            Observable.error(ErrorMapper.map(it))
        }
    }
}
