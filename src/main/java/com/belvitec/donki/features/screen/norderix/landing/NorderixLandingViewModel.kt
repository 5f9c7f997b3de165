/*
 * Turns refresh calls into view states: each refresh pushes a signal into a subject, and switchMap
 * maps it to the interactor's token fetch, dropping any earlier fetch still in flight. A
 * PublishSubject does not replay, so refreshes sent before onInitialize subscribes are lost.
 */
package com.belvitec.donki.features.screen.norderix.landing

import com.belvitec.donki.mvi.MviViewModel
import app.presenter.NorderixInteractor
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.norderix.state.NorderixLandingViewState

class NorderixLandingViewModel : MviViewModel(), KoinComponent {

    private val repository: NorderixInteractor by inject()

    private val refreshSubject = PublishSubject.create<Any>()

    override fun onInitialize() {
        observeStates(refreshSubject.switchMap(::loadState))
    }

    /**
     * The signal's value is ignored; every refresh runs the same fetch.
     */
    private fun loadState(it: Any): ObservableSource<NorderixLandingViewState> {
        return repository.fetchTokenInteger()
    }

    fun refresh() {
        refreshSubject.onNext(Any())
    }
}
