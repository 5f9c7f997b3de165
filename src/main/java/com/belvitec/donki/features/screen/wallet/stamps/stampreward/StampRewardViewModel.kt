/*
 * Loads stamp reward details and redeems rewards through WalletPresenter, merging both result
 * streams into one stream for observeStates. The two public methods only push intents onto
 * PublishSubjects, so intents sent before onInitialize subscribes are lost.
 */
package com.belvitec.donki.features.screen.wallet.stamps.stampreward

import com.belvitec.domain.model.wallet.GetStampRewardDetailsIntent
import com.belvitec.domain.model.wallet.RedeemIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.WalletPresenter

class StampRewardViewModel : MviViewModel(), KoinComponent {

  private val service: WalletPresenter by inject()
  private val detailsIntents = PublishSubject.create<GetStampRewardDetailsIntent>()
  private val redeemIntents = PublishSubject.create<RedeemIntent>()

  override fun onInitialize() {
    // switchMap keeps only the latest call per stream: a second redeem intent sent while the first
    // is still running disposes the first observable, so its results stop reaching observeStates.
    // The details and redeem streams never cancel each other.
    observeStates(Observable.mergeArray(
      detailsIntents.switchMap(::loadRewardDetails),
      redeemIntents.switchMap(::redeem)
    ))
  }

  private fun loadRewardDetails(it: GetStampRewardDetailsIntent): ObservableSource<*> {
    return service.loadRewardDetails(it)
  }

  /**
   * Every redeem intent goes to redeemRewardFull.
   */
  private fun redeem(it: RedeemIntent): ObservableSource<*> {
    return service.redeemRewardFull(it)
  }

  fun submitDetailsIntent(intent: GetStampRewardDetailsIntent) {
    detailsIntents.onNext(intent)
  }

  fun submitRedeem(redeemIntent: RedeemIntent) {
    redeemIntents.onNext(redeemIntent)
  }
}
