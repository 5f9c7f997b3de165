/*
 * Turns alert and session calls into streams of AlertsState or AlertStatusState. Each method maps
 * a repository result to one state through a when whose first matching branch wins, and most
 * prepend a loading state. Most also replace an upstream error with an error state, followed 200
 * ms later by a state whose errorMessage is null. Work is subscribed on the background scheduler
 * and delivered on the main scheduler given to BaseViewModel.
 */
package app.presenter

import io.reactivex.Observable
import app.api.AuthApi
import app.api.SearchApi
import com.belvitec.domain.model.alerts.AlertsIntent
import com.belvitec.domain.utils.LanguageUtils
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import alertstate.AlertStatusState
import alertstate.AlertsState
import java.util.concurrent.TimeUnit

internal class AlertsViewModel(
        private val alertsRepository: SearchApi,
        private val authRepository: AuthApi,
        private val languageUtils: LanguageUtils,
        mainThread: MainScheduler,
        backgroundThread: BackgroundScheduler) : BaseViewModel(mainThread, backgroundThread) {

    /**
     * Emits loading, then one mapped state. If the call or the mapping throws, the subscriber sees
     * loading, then an error state holding that Throwable, then after 200 ms a state with
     * errorMessage = null. Loading still comes first because startWith sits before
     * onErrorResumeNext.
     */
    fun loadAlerts(intent: AlertsIntent): Observable<AlertsState> {
        return alertsRepository.fetchPage(starting = intent.memberRank, start = intent.pageIndex, length = intent.pageSize)
            .map { result ->
                when {
                    // With no error message the list is dereferenced with !!, so a null list
                    // throws here and takes the error path. An empty list falls through to the
                    // later branches.
                    result.errorMessage.isNullOrEmpty() && result.alerts!!.isNotEmpty() -> AlertsState(alerts = result.alerts)
                    // Error code 418 gives neither alerts nor an error. The state records the
                    // requested page, so pageIndex 3 gives currentPage = 3 with hasMorePages =
                    // true.
                    result.errorCode == 418 -> {
                        AlertsState(currentPage = intent.pageIndex, hasMorePages = true)
                    }
                    else -> AlertsState(errorMessage = Throwable(result.errorMessage
                            ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong))
                }
            }
            .startWith(AlertsState(isLoading = true))
            .onErrorResumeNext { error: Throwable -> Observable.just(AlertsState(errorMessage = null)).delay(200, TimeUnit.MILLISECONDS).startWith(AlertsState(errorMessage = error)) }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Same request and branch order as loadAlerts, but a page goes into moreAlerts instead of
     * alerts, and no loading state is prepended.
     */
    fun loadMoreAlerts(intent: AlertsIntent): Observable<AlertsState> {
        return alertsRepository.fetchPage(starting = intent.memberRank, start = intent.pageIndex, length = intent.pageSize)
            .map { result ->
                when {
                    result.errorMessage.isNullOrEmpty() && result.alerts!!.isNotEmpty() -> AlertsState(moreAlerts = result.alerts)
                    result.errorCode == 418 -> {
                        AlertsState(currentPage = intent.pageIndex, hasMorePages = true)
                    }
                    else -> AlertsState(errorMessage = Throwable(result.errorMessage
                            ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong))
                }
            }
            .onErrorResumeNext { error: Throwable -> Observable.just(AlertsState(errorMessage = null)).delay(200, TimeUnit.MILLISECONDS).startWith(AlertsState(errorMessage = error)) }
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
    }

    /**
     * Calls getDetail with alertId as ticketId. Success needs a null or empty error message and
     * updateAlertStatusSuccess true; otherwise the message, or the fallback text, becomes the
     * error.
     */
    fun updateAlertStatus(alertId: String): Observable<AlertStatusState> {
        return alertsRepository.getDetail(ticketId = alertId)
                .map { result ->
                    when {
                        result.errorMessage.isNullOrEmpty() && result.updateAlertStatusSuccess -> {
                            AlertStatusState(alert = result.alert, updateAlertStatusSuccess = result.updateAlertStatusSuccess)
                        }
                        else -> AlertStatusState(errorMessage = Throwable(result.errorMessage
                                ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong))
                    }
                }
                .startWith(AlertStatusState(isLoading = true))
                .onErrorResumeNext { error: Throwable -> Observable.just(AlertStatusState(errorMessage = null)).delay(200, TimeUnit.MILLISECONDS).startWith(AlertStatusState(errorMessage = error)) }
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    /**
     * When checkSession emits true, memberDetail is read from getUser; when false, memberDetail is
     * null. No error handler is attached, so a failure in either call reaches the subscriber as
     * onError.
     */
    fun checkLoggedIn(): Observable<AlertsState> {
        return authRepository.checkSession().map { response ->
            when {
                response -> AlertsState(memberDetail = authRepository.getUser())
                else -> AlertsState(isLoading = false, memberDetail = null)
            }
        }.startWith(AlertsState(isLoading = true))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    /**
     * Passes the ids to search as alertIds, null included. A success state carries only
     * deleteAlertSuccess, not an updated list.
     */
    fun deleteAlerts(list: ArrayList<String>?): Observable<AlertsState> {
        return alertsRepository.search(alertIds = list).map { response ->
            when {
                response.errorMessage.isNullOrEmpty() && response.deleteAlertsSuccess -> {
                    AlertsState(deleteAlertSuccess = response.deleteAlertsSuccess)
                }
                else -> AlertsState(errorMessage = Throwable(response.errorMessage
                        ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong))
            }
        }
                .startWith(AlertsState(isLoading = true))
                .onErrorResumeNext { error: Throwable -> Observable.just(AlertsState(errorMessage = null)).delay(200, TimeUnit.MILLISECONDS).startWith(AlertsState(errorMessage = error)) }
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }
}
