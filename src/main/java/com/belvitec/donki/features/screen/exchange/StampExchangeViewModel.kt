/*
 * Turns exchange requests from the fragment into a state stream. Each submitted intent passes
 * through a subject, is switch-mapped to the wallet presenter's exchangeStamp call, and the
 * resulting stream goes to observeIntent.
 */
package com.belvitec.donki.features.screen.exchange

import app.presenter.WalletPresenter
import com.belvitec.domain.model.wallet.GetStampExchangeIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StampExchangeViewModel : MviViewModel(), KoinComponent {

    private val useCase: WalletPresenter by inject()
    private val intentSubject = PublishSubject.create<GetStampExchangeIntent>()

    override fun onInitialize() {
        // switchMap drops the stream of an earlier request when a new intent arrives, so only the
        // latest submission's results reach the view.
        observeIntent(intentSubject.switchMap { intent ->
            exchangeStamp(intent)
        })
    }

    fun submitExchangeIntent(exchangeIntent: GetStampExchangeIntent) {
        intentSubject.onNext(exchangeIntent)
    }

    private fun exchangeStamp(intent: GetStampExchangeIntent) =
        useCase.exchangeStamp(intent)
}
