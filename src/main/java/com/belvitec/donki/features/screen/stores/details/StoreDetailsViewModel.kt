/*
 * Turns outlet ids into a stream of store-details states. Each id passed to setOutletId goes into
 * a subject that onInitialize maps to repository.fetchOutletDetails through switchMap, and the
 * result is handed to observeStates.
 */
package com.belvitec.donki.features.screen.stores.details

import com.belvitec.donki.mvi.MviViewModel
import app.presenter.StoresInteractor
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StoreDetailsViewModel : MviViewModel(), KoinComponent {

    private val repository: StoresInteractor by inject()
    /**
     * A PublishSubject does not replay values, so an id sent before stateObs is subscribed is
     * lost.
     */
    private val outletIdSubject = PublishSubject.create<String>()

    private fun fetchStore(outletId: String) = repository.fetchOutletDetails(outletId)
    private fun <T> switchMapFunction(function: (String) -> ObservableSource<T>,
                                      outletId: String): ObservableSource<T> {
        return function(outletId)
    }

    override fun onInitialize() {
        // With switchMap, a new id drops the stream of the previous fetch, so only results for the
        // newest id reach the state.
        val stateObs = outletIdSubject.switchMap { switchMapFunction(::fetchStore, it) }
        observeStates(stateObs)
    }

    fun setOutletId(outletId: String) {
        outletIdSubject.onNext(outletId)
    }
}
