/*
 * Turns review requests into one state stream. First-page and next-page intents go into separate
 * subjects, each mapped to its own ProductUseCase call. The merged results are passed to
 * observeStates.
 */
package com.belvitec.donki.features.screen.reviews_ratings

import io.reactivex.Observable
import app.presenter.ProductUseCase
import com.belvitec.domain.model.product.GetReviewsRatingsIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReviewAndRatingsViewModel : MviViewModel(),
    KoinComponent {
    private val useCase: ProductUseCase by inject()

    /**
     * A PublishSubject keeps no history, so an intent sent before the chain built in onInitialize
     * is subscribed is dropped.
     */
    private val initialLoadSubject = PublishSubject.create<GetReviewsRatingsIntent>()
    private val pageLoadSubject = PublishSubject.create<GetReviewsRatingsIntent>()

    override fun onInitialize() {
        // switchMap drops a still-running request of the same kind when a newer intent arrives.
        val initialLoad = initialLoadSubject.switchMap { useCase.observeRatingsPage(it) }
        val nextPageLoad = pageLoadSubject.switchMap { useCase.observeRatings(it) }
        val productsStream = Observable.merge(initialLoad, nextPageLoad)
        observeStates(productsStream)
    }

    fun requestNextPage(intent: GetReviewsRatingsIntent) {
        pageLoadSubject.onNext(intent)
    }

    fun requestInitialLoad(requestIntent: GetReviewsRatingsIntent) {
        initialLoadSubject.onNext(requestIntent)
    }
}
