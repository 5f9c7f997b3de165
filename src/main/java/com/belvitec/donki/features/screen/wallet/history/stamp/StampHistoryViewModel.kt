/*
 * Turns stamp history paging requests into view states. loadFirstPage and loadNextPage push a
 * GetStampIntent into separate subjects. onInitialize maps each subject to its WalletPresenter
 * stamp call and merges both streams into the one stream given to observeStates.
 */
package com.belvitec.donki.features.screen.wallet.history.stamp

import com.belvitec.domain.model.wallet.GetStampIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.WalletPresenter

class StampHistoryViewModel : MviViewModel(), KoinComponent {

  private val stampServiceLazy = inject<WalletPresenter>()

  private val stampService by stampServiceLazy

  private fun fetchFirstPage(intent: GetStampIntent) = stampService.loadStampHistoryPage(intent)

  private fun fetchNextPage(intent: GetStampIntent) = stampService.loadStampHistory(intent)

  /**
   * Intents pushed before onInitialize's chain is subscribed are not replayed and are lost.
   */
  private val firstPageSubject = io.reactivex.subjects.PublishSubject.create<GetStampIntent>()
  private val nextPageSubject = io.reactivex.subjects.PublishSubject.create<GetStampIntent>()

  override fun onInitialize() {
    // switchMap drops the earlier request of the same kind when a newer intent arrives. The
    // first-page and next-page streams never cancel each other.
    val first = firstPageSubject.switchMap { fetchFirstPage(it) }
    val next = nextPageSubject.switchMap { fetchNextPage(it) }

    observeStates(Observable.merge(first, next))
  }

  fun loadNextPage(intent: GetStampIntent) {
    nextPageSubject.onNext(intent)
  }

  fun loadFirstPage(intent: GetStampIntent) {
    firstPageSubject.onNext(intent)
  }
}
