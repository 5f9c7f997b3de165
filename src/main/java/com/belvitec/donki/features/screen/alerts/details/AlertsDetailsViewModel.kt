/*
 * Fetches one alert's details. Each id pushed by requestDetails is switchMapped to the use case's
 * updateAlertStatus, so a newer id cancels an older pending call, and the resulting stream goes to
 * observeStates.
 */
package com.belvitec.donki.features.screen.alerts.details

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.AlertsViewModel as AlertsUseCase

class AlertsDetailsViewModel : MviViewModel(), KoinComponent {
    private val idSubject = PublishSubject.create<String>()
    private val useCase: AlertsUseCase by inject()

    override fun onInitialize() {
        val getAlertDetails = idSubject.switchMap(::fetchAlertDetails)
        getAlertDetails.also(::observeStates)
    }

    fun requestDetails(id: String) = idSubject.onNext(id)

    private fun fetchAlertDetails(id: String) = useCase.updateAlertStatus(id)
}
