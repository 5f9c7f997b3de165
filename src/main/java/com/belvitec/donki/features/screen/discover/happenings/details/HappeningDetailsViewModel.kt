/*
 * Turns the activity's two kinds of request into repository calls and merges their results into
 * one stream that is handed to observeStates. Each kind has its own subject, and switchMap lets a
 * newer request of the same kind replace an earlier one that has not finished.
 */
package com.belvitec.donki.features.screen.discover.happenings.details

import app.presenter.DiscoverInteractor
import com.belvitec.domain.model.discover.GetHappeningDetailsIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HappeningDetailsViewModel :MviViewModel(), KoinComponent {

    private val repository: DiscoverInteractor by inject()

    override fun onInitialize() {
        requestSubject
            .switchMap(::fetchMoreHappenings)
            .mergeWith(pageSubject.switchMap(::fetchHappeningDetails))
            .let(::observeStates)
    }

    private val requestSubject = PublishSubject.create<GetHappeningDetailsIntent>()
    private val pageSubject = PublishSubject.create<GetHappeningDetailsIntent>()

    /**
     * Feeds requestSubject, which calls loadHappeningDetails; the activity sends page 1 here from
     * onStart.
     */
    fun requestHappeningDetails(getHappeningDetailsIntent: GetHappeningDetailsIntent) {
        requestSubject.onNext(getHappeningDetailsIntent)
    }

    /**
     * Feeds pageSubject, which calls loadHappeningDetailsEvents for the pages the scroll listener
     * asks for.
     */
    fun requestMoreHappenings(getHappeningDetailsIntent: GetHappeningDetailsIntent) {
        pageSubject.onNext(getHappeningDetailsIntent)
    }

    private fun fetchMoreHappenings(intent: GetHappeningDetailsIntent) =
        repository.loadHappeningDetails(intent)

    private fun fetchHappeningDetails(intent: GetHappeningDetailsIntent) =
        repository.loadHappeningDetailsEvents(intent)
}
