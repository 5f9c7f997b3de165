/*
 * Turns three UI requests into DelightsViewModel calls. Each request (balance check, reward
 * details, exchange) is pushed into its own PublishSubject. The subjects are mapped to result
 * streams and merged into the single stream handed to observeStates. A PublishSubject has no
 * buffer, so calls made before onInitialize subscribes are dropped.
 */
package com.belvitec.donki.features.screen.delights.details

import com.belvitec.domain.model.delights.ExchangeRewardIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.DelightsViewModel

class ExchangeRewardViewModel : MviViewModel(), KoinComponent {

    private val exchangeRewardUseCase: DelightsViewModel by inject()

    private val amountSubject: PublishSubject<Int> = PublishSubject.create()

    private val rewardIdSubject: PublishSubject<String> = PublishSubject.create()

    private val intentSubject: PublishSubject<ExchangeRewardIntent> = PublishSubject.create()

    override fun onInitialize() {
        // switchMap disposes the previous request's stream when a new value arrives, so only the
        // latest amount, reward id or intent yields results.
        val amountEvent = amountSubject.switchMap(this::requestBalance)
        val rewardIdEvent = rewardIdSubject.switchMap(this::requestConversion)
        val intentEvent = intentSubject.switchMap(this::requestExchange)
        // Merging lets results from all three requests reach observeStates in arrival order.
        val mainEvent = Observable.merge(amountEvent, intentEvent, rewardIdEvent)

        observeStates(mainEvent)
    }

    fun exchangeReward(intent: ExchangeRewardIntent) {
        intentSubject.onNext(intent)
    }

    private fun requestExchange(exchangeRewardIntent: ExchangeRewardIntent) =
        exchangeRewardUseCase.exchangeReward(exchangeRewardIntent)

    fun checkGalbevexEnough(amount: Int) {
        this.amountSubject.onNext(amount)
    }

    private fun requestBalance(id: Int) = exchangeRewardUseCase.observeRedeemable(id)


    fun exchangeRewardId(rewardId: String) {
        this.rewardIdSubject.onNext(rewardId)
    }

    private fun requestConversion(id: String) = exchangeRewardUseCase.getRewardDetails(id)

}
