/*
 * Turns four kinds of UI requests into a single state stream. Each public method pushes onto its
 * own PublishSubject, and each subject is switchMapped to a use-case call. onInitialize merges the
 * four results and hands them to observeStates. Requests pushed before onInitialize subscribes are
 * lost, since a PublishSubject keeps no history.
 */
package com.belvitec.donki.features.screen.alerts

import com.belvitec.domain.model.alerts.Alerts
import com.belvitec.domain.model.alerts.AlertsIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.AlertsViewModel as AlertsUseCase

class AlertsViewModel : MviViewModel(), KoinComponent {
    private val refreshSubject = PublishSubject.create<Any>()
    private val deleteSubject = PublishSubject.create<AlertsIntent>()
    private val markReadSubject = PublishSubject.create<AlertsIntent>()
    private val selectionSubject = PublishSubject.create<ArrayList<String>>()

    private val useCase: AlertsUseCase by inject()

    override fun onInitialize() {
        // switchMap disposes the in-flight call when a new trigger arrives, so after two quick
        // refreshes only the second one's states come through. The four streams are independent,
        // so a delete does not cancel a fetch.
        val fetch = refreshSubject.switchMap(::fetchAlerts)
        val delete = deleteSubject.switchMap(::deleteAlert)
        val markRead = markReadSubject.switchMap(::markAlertRead)
        val selection = selectionSubject.switchMap(::selectAlerts)

        val combined = Observable.merge(fetch, delete, markRead, selection)
        combined.also(::observeStates)
    }

    fun requestRefresh() = refreshSubject.onNext(Any())

    /**
     * A null list is ignored rather than emitted.
     */
    fun submitSelection(alerts: ArrayList<String>?) {
        alerts?.let(selectionSubject::onNext)
    }

    fun emitDelete(intent: AlertsIntent) = deleteSubject.onNext(intent)

    fun emitMarkRead(intent: AlertsIntent) = markReadSubject.onNext(intent)

    /**
     * The mappers forward as follows: a refresh goes to checkLoggedIn, a delete intent to
     * loadAlerts, a mark-read intent to loadMoreAlerts, and a selection list to deleteAlerts. The
     * refresh trigger value itself is ignored.
     */
    private fun fetchAlerts(trigger: Any) = useCase.checkLoggedIn()

    private fun deleteAlert(intent: AlertsIntent) = useCase.loadAlerts(intent)

    private fun markAlertRead(intent: AlertsIntent) = useCase.loadMoreAlerts(intent)

    private fun selectAlerts(alerts: ArrayList<String>) = useCase.deleteAlerts(alerts)
}
