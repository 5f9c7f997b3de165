/*
 * Loads stamp details through WalletPresenter for a single GetStampDetailsIntent and hands the
 * resulting stream to observeStates.
 */
package com.belvitec.donki.features.screen.wallet.stamps.details

import com.belvitec.domain.model.wallet.GetStampDetailsIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.WalletPresenter

class StampDetailsViewModel: MviViewModel(), KoinComponent {

  private val service: WalletPresenter by inject()
  private val intents = PublishSubject.create<GetStampDetailsIntent>()

  override fun onInitialize() {
    // only the first details request is handled
    observeStates(Observable.mergeArray(
      intents.take(1)
        .switchMap(::loadDetails)
    ))
  }

  private fun loadDetails(intent: GetStampDetailsIntent): ObservableSource<*> {
    return service.loadStampDetails(intent)
  }

  /**
   * After the first intent, take(1) completes, so later calls have no effect; a call made before
   * onInitialize subscribes is also lost.
   */
  fun submit(intent: GetStampDetailsIntent) {
    intents.onNext(intent)
  }
}
