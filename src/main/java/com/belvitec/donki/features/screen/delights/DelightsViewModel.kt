/*
 * Turns refresh and load-more intents into one stream of states for the MVI base class. Each
 * intent goes into its own PublishSubject and is mapped to a use-case call. The two resulting
 * streams are merged and passed to observeStates once, in onInitialize. A PublishSubject keeps no
 * history, so an intent sent before the merged stream is subscribed is not replayed.
 */
package com.belvitec.donki.features.screen.delights

import com.belvitec.domain.model.delights.GetDelightsIntent
import com.belvitec.donki.mvi.MviViewModel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject

import org.koin.core.component.KoinComponent

import app.presenter.DelightsViewModel as DelightsUseCase

class DelightsViewModel : MviViewModel(), KoinComponent {

    /**
     * Looked up from Koin on first use, not when the view model is built.
     */
    private val delightsUseCase by lazy {
        getKoin().get<DelightsUseCase>()
    }

    private val refreshPublishSubject = PublishSubject.create<GetDelightsIntent>()

    private val loadMorePublishSubject = PublishSubject.create<GetDelightsIntent>()

    private fun getUseCase(): DelightsUseCase {
        return delightsUseCase
    }

    private fun refreshDelights(intent: GetDelightsIntent): ObservableSource<out Any> =
        getUseCase().getDelights(intent)

    private fun loadPageOfDelights(intent: GetDelightsIntent): ObservableSource<out Any> =
        getUseCase().getDelightsPage(intent)

    fun sendRefresh(intent: GetDelightsIntent) {
        refreshPublishSubject.onNext(intent)
    }

    fun sendLoad(intent: GetDelightsIntent) {
        loadMorePublishSubject.onNext(intent)
    }

    override fun onInitialize() {
        // switchMap drops a running refresh call when a newer refresh intent arrives, so only the
        // latest request emits. The load-more stream does the same on its own and does not cancel
        // refreshes.
        val refreshObservable =
            refreshPublishSubject.switchMap { refreshDelights(it) }

        val loadObservable =
            loadMorePublishSubject.switchMap { loadPageOfDelights(it) }

        val fullRequest = Observable.merge(refreshObservable, loadObservable)

        observeStates(fullRequest)
    }

}
