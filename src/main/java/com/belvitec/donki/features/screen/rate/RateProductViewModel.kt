/*
 * Turns rating intents and a one-time metadata load into one stream of RateProductPresenter
 * results, which onInitialize hands to observeStates. Both inputs are PublishSubjects, so values
 * pushed before onInitialize wires them are dropped, not replayed.
 */
package com.belvitec.donki.features.screen.rate

import io.reactivex.Observable
import com.belvitec.domain.model.galbevex.RateProductIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import app.presenter.RateProductPresenter
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class RateProductViewModel : MviViewModel(), KoinComponent {
    // Resolved from the root Koin scope on first access
    private val repository: RateProductPresenter by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().get(RateProductPresenter::class, null, null)
    }
    
    private val intentSubject = PublishSubject.create<RateProductIntent>()
    private val refreshSubject = PublishSubject.create<Any>()
    
    override fun onInitialize() {
        // A newer intent cancels the presenter stream started by the previous one.
        val intentObservable = intentSubject.switchMap(repository::rateProduct)
        // take(1) means only the first refresh triggers loadMetaData; later refresh calls are
        // ignored.
        val refreshObservable = refreshSubject.take(1).switchMap { repository.loadMetaData() }
        val merged = Observable.merge(intentObservable, refreshObservable)
        observeStates(merged)
    }
    
    fun refresh() {
        refreshSubject.onNext(Any())
    }
    
    fun submitIntent(intent: RateProductIntent) {
        intentSubject.onNext(intent)
    }
}
