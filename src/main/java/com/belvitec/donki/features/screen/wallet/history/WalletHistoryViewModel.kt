/*
 * Turns wallet paging requests into view states. loadFirstPage and loadNextPage push a
 * GetWalletIntent into separate subjects. onInitialize maps each subject to its WalletPresenter
 * call and merges both streams into the one stream given to observeStates.
 */
package com.belvitec.donki.features.screen.wallet.history

import com.belvitec.domain.model.wallet.GetWalletIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.WalletPresenter

class WalletHistoryViewModel : MviViewModel(), KoinComponent {

  private val walletServiceLazy = inject<WalletPresenter>()

  private val walletService by walletServiceLazy

  private fun fetchFirstPage(intent: GetWalletIntent) = walletService.loadWalletList(intent)

  private fun fetchNextPage(intent: GetWalletIntent) = walletService.loadWallets(intent)

  /**
   * PublishSubject keeps no history, so an intent pushed before the chain built in onInitialize is
   * subscribed is lost.
   */
  private val firstPageSubject = io.reactivex.subjects.PublishSubject.create<GetWalletIntent>()
  private val nextPageSubject = io.reactivex.subjects.PublishSubject.create<GetWalletIntent>()

  override fun onInitialize() {
    // switchMap drops the earlier request of the same kind when a new intent arrives, but a
    // first-page request does not cancel a pending next-page request.
    val first = firstPageSubject.switchMap { fetchFirstPage(it) }
    val next = nextPageSubject.switchMap { fetchNextPage(it) }

    observeStates(Observable.merge(first, next))
  }

  fun loadNextPage(intent: GetWalletIntent) {
    nextPageSubject.onNext(intent)
  }

  fun loadFirstPage(intent: GetWalletIntent) {
    firstPageSubject.onNext(intent)
  }
}
