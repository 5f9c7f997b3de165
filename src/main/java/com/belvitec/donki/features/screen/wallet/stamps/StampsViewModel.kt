/*
 * Turns two intent streams into one stream of view states. First-page and next-page requests go
 * through separate PublishSubjects, and each is switchMapped to a WalletPresenter load. Because of
 * this, a new request cancels only the pending load of its own kind. The two streams are merged
 * and handed to observeStates.
 */
package com.belvitec.donki.features.screen.wallet.stamps

import com.belvitec.domain.model.wallet.GetStampIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.WalletPresenter

class StampsViewModel : MviViewModel(), KoinComponent {

    private val repository: WalletPresenter by inject()

    /**
     * PublishSubjects keep nothing, so intents sent before the merged stream is subscribed are
     * lost.
     */
    private val intentSubject: PublishSubject<GetStampIntent> = PublishSubject.create()
    private val pagingIntentSubject: PublishSubject<GetStampIntent> = PublishSubject.create()

    override fun onInitialize() {

        val stampViewStateObservable = intentSubject.switchMap {
            repository.loadStamps(it)
        }

        val nextStampViewStateObservable = pagingIntentSubject.switchMap {
            repository.loadStampsByOrder(it)
        }

        val resultView = Observable.merge(
            stampViewStateObservable, nextStampViewStateObservable
        )
        observeStates(resultView)
    }

    fun requestNextPage(stampIntent: GetStampIntent) {
        pagingIntentSubject.onNext(stampIntent)
    }

    fun requestStamps(stampIntent: GetStampIntent) {
        intentSubject.onNext(stampIntent)
    }
}
