/*
 * Turns ranking requests from the fragment into view states that are handed to observeStates.
 */
package com.belvitec.donki.features.screen.norderix.leaderboard

import com.belvitec.domain.model.norderix.GetRankingIntent
import com.belvitec.donki.mvi.MviViewModel
import app.presenter.NorderixInteractor
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeaderboardViewModel : MviViewModel(), KoinComponent {

    private val repository by inject<NorderixInteractor>()

    private val intentSubject = PublishSubject.create<GetRankingIntent>()

    override fun onInitialize() {
        // switchMap drops the stream for an earlier intent when a new one arrives, so only the
        // latest month's states reach observeStates.
        val states = intentSubject.switchMap {
            repository.getRankingWithPreviousMonth(it)
        }
        observeStates(states)
    }

    fun sendIntent(intent: GetRankingIntent) {
        intentSubject.onNext(intent)
    }
}
