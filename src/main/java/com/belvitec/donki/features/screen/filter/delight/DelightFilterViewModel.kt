/*
 * Reloads filter data on demand: each refresh pushes a signal into the subject, and switchMap
 * turns it into a fresh observeFilterData stream that is passed to observeStates.
 */
package com.belvitec.donki.features.screen.filter.delight

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.FilterUseCase

class DelightFilterViewModel(
    
) : MviViewModel(), KoinComponent {

 
    // Each emission reloads the filter data
    private val trigger = PublishSubject.create<Any>()

    private val repository: FilterUseCase by inject()

    override fun onInitialize() {
        // switchMap drops the previous load when a new trigger arrives, so only the latest refresh
        // delivers results.
        trigger
            .switchMap { loadFilters() }
            .also(::observeStates)
    }

    fun refresh() {
        // PublishSubject replays nothing, so a call made before the chain is subscribed never
        // reaches loadFilters.
        trigger.onNext(Any())
    }

    private fun loadFilters() = repository.observeFilterData()
}
