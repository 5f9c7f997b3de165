/*
 * Turns load requests from the activity into PastHappeningsViewState emissions. First-page and
 * next-page requests each go to their own subject and are switchMapped to a repository call. A new
 * request of one kind disposes the still-running call of that kind. Both streams are merged and
 * handed to observeStates. onInitialize must have subscribed before any load call, since a
 * PublishSubject drops items sent while it has no subscriber.
 */
package com.belvitec.donki.features.screen.discover.pasthappenings

import com.belvitec.domain.model.discover.GetHappeningIntent
import com.belvitec.donki.mvi.MviViewModel
import app.presenter.DiscoverInteractor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import app.presentation.state.PastHappeningsViewState

class PastHappeningsViewModel : MviViewModel(), KoinComponent {

    /**
     * Resolved from Koin on first use.
     */
    private val repository: DiscoverInteractor by lazy { getKoin().get <DiscoverInteractor>()  }

    private val intentSubject: PublishSubject<GetHappeningIntent> = PublishSubject.create()
    private val pageSubject: PublishSubject<GetHappeningIntent> = PublishSubject.create()

    override fun onInitialize() {
        // switchMap keeps only the latest first-page request's result.
        val features = intentSubject.switchMap(this::fetchHappenings)
        val morePastHappenings = pageSubject.switchMap(this::fetchPastHappenings)

        // Merged, so a first-page reload does not cancel a pending next-page load, and their
        // states may interleave.
        val loader = Observable.merge(features, morePastHappenings)
        observeStates(loader)
    }

    private fun fetchHappenings(intent: GetHappeningIntent): ObservableSource<PastHappeningsViewState> {
        return repository.getHappenings(intent)
    }

    private fun fetchPastHappenings(intent: GetHappeningIntent): ObservableSource<PastHappeningsViewState> {
        return repository.loadMorePastHappenings(intent)
    }

    /**
     * Pushes onto pageSubject, reaching loadMorePastHappenings.
     */
    fun loadMoreHappenings(happeningIntent: GetHappeningIntent) {
        pageSubject.onNext(happeningIntent)
    }

    /**
     * Pushes onto intentSubject, reaching getHappenings.
     */
    fun loadHappenings(happeningIntent: GetHappeningIntent) {
        intentSubject.onNext(happeningIntent)
    }
}
