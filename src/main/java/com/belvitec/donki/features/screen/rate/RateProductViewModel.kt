package com.belvitec.donki.features.screen.rate

import E5.l_2
import com.belvitec.domain.model.galbevex.RateProductIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.b_2
import app.presenter.RateProductPresenter
import y6.a_2

/**
 * Result states from both streams reach the screen only through observeStates once onInitialize
 * has run.
 */
class RateProductViewModel : MviViewModel(), a_2 {
    // Resolved from the root Koin scope on first access
    private val repository: RateProductPresenter by lazy(J6.b_2.b()) {
        a().d().b().b(RateProductPresenter::class, null, null)
    }
    
    private val intentSubject = b_2.i<RateProductIntent>()
    private val refreshSubject = b_2.i<Any>()
    
    override fun onInitialize() {
        // switchMap discards a still-running rateProduct result when a newer intent arrives.
        val intentObservable = intentSubject.switchMap(repository::rateProduct)
        // take(1) means only the first refresh() loads metadata; later calls are ignored.
        val refreshObservable = refreshSubject.take(1).switchMap { repository.loadMetaData() }
        val merged = l_2.merge(intentObservable, refreshObservable)
        observeStates(merged)
    }
    
    fun refresh() {
        refreshSubject.onNext(Any())
    }
    
    fun submitIntent(intent: RateProductIntent) {
        intentSubject.onNext(intent)
    }
}
