/*
 * Turns two kinds of input into one stream of ranking view states. Dispatched ranking intents go
 * to the interactor's getRanking, and refresh signals go to its fetchTokenCount. The two results
 * are merged and handed to observeStates when onInitialize runs.
 */
package com.belvitec.donki.features.screen.norderix.ranking

import app.presenter.NorderixInteractor
import app.norderix.state.RankingViewState as GetRankingViewState
import com.belvitec.domain.model.norderix.GetRankingIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent

class RankingViewModel : MviViewModel(), KoinComponent {

    private val useCase by lazy { getKoin().get<NorderixInteractor>() }

    /**
     * PublishSubject keeps no past values, so events sent before the merged stream is subscribed
     * are lost.
     */
    private val intentSubject = PublishSubject.create<GetRankingIntent>()
    private val refreshSubject = PublishSubject.create<Any>()

    override fun onInitialize() {

        // switchMap drops the previous inner stream when a new event arrives, so only the latest
        // intent or refresh keeps emitting.
        val mergedObservable = Observable.merge(
            intentSubject.switchMap {
                processIntent(it)
            },
            refreshSubject.switchMap {
                loadRanking(it)
            }
        )
        observeStates(mergedObservable)
    }

    private fun processIntent(intent: GetRankingIntent): Observable<GetRankingViewState> {
        return useCase.getRanking(intent)
    }

    private fun loadRanking(any: Any): Observable<GetRankingViewState> {
        return useCase.fetchTokenCount()
    }

    fun refresh() {
        refreshSubject.onNext(Any())
    }

    fun dispatchIntent(intent: GetRankingIntent) {
        intentSubject.onNext(intent)
    }

}
