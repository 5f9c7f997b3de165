/*
 * Turns each GetGamePrizeIntent handed to dispatchIntent into a getGamePrize call on the injected
 * NorderixInteractor, and gives the resulting stream to observeStates. Because of switchMap, a
 * newer intent drops the stream of an older request that is still running.
 */
package com.belvitec.donki.features.screen.norderix.prizes

import app.presenter.NorderixInteractor
import com.belvitec.domain.model.norderix.GetGamePrizeIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrizesViewModel : MviViewModel(), KoinComponent {
    private val prizeService by inject<NorderixInteractor>()

    /**
     * A PublishSubject does not replay, so intents dispatched before the stream built in
     * onInitialize is subscribed are lost.
     */
    private val intentSubject: PublishSubject<GetGamePrizeIntent> = PublishSubject.create()

    private fun fetchPrizes(intent: GetGamePrizeIntent) = prizeService.getGamePrize(intent)

    override fun onInitialize() {
        val prizes = intentSubject.switchMap { fetchPrizes(it) }
        observeStates(prizes)
    }

    fun dispatchIntent(intent: GetGamePrizeIntent) = intentSubject.onNext(intent)
}
