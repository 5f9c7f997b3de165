/*
 * Turns load and load-more intents into one stream of view states. submitLoad and
 * submitDetailRequest push intents into two subjects. onInitialize maps each subject through the
 * injected DiscoverInteractor and hands the merged result to observeStates.
 */
package com.belvitec.donki.features.screen.discover.happenings

import com.belvitec.domain.model.discover.GetHappeningIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.DiscoverInteractor

class HappeningsViewModel : MviViewModel(), KoinComponent {
    /**
     * Koin resolves the interactor lazily, on its first use.
     */
    private val useCase: DiscoverInteractor by inject()

    private val loadSubject: PublishSubject<GetHappeningIntent> = PublishSubject.create()
    private val detailSubject: PublishSubject<GetHappeningIntent> = PublishSubject.create()

    override fun onInitialize() {
        // switchMap drops the previous request's stream when a new intent arrives, so only the
        // latest request's states reach the merge.
        val loadStates = loadSubject.switchMap(this::loadHappenings)
        val detailStates = detailSubject.switchMap(this::loadHappeningDetails)

        val states = Observable.merge(
            loadStates,
            detailStates
        )

        observeStates(states)
    }

    private fun loadHappenings(happeningIntent: GetHappeningIntent) = useCase.loadHappenings(happeningIntent)

    private fun loadHappeningDetails(happeningIntent: GetHappeningIntent) = useCase.loadMoreHappenings(happeningIntent)

    /**
     * A PublishSubject keeps no history, so intents sent before the merged stream is subscribed
     * are not delivered.
     */
    fun submitLoad(happeningIntent: GetHappeningIntent) {
        loadSubject.onNext(happeningIntent)
    }

    fun submitDetailRequest(happeningIntent: GetHappeningIntent) {
        detailSubject.onNext(happeningIntent)
    }
}
