/*
 * Turns two user intents, refreshing token details and submitting an exchange, into one stream of
 * states for observeStates. requestTokens and submitExchange push into PublishSubjects.
 * onInitialize maps each push through switchMap onto the matching interactor call and merges the
 * two results. PublishSubject does not replay, so pushes made before the merged stream is
 * subscribed are lost.
 */
package com.belvitec.donki.features.screen.norderix.tokens

import com.belvitec.domain.model.norderix.ExchangeTokenIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.presenter.NorderixInteractor

class ExchangeTokenViewModel : MviViewModel(), KoinComponent {

    private val useCaseLazy = lazy<NorderixInteractor> { get() }
    private val useCase by useCaseLazy
    private val refreshSubject = PublishSubject.create<Any>()
    private val exchangeSubject = PublishSubject.create<ExchangeTokenIntent>()

    override fun onInitialize() {
        // With switchMap, a new refresh drops the still-pending result of the previous fetch.
        val refreshTokenStream = refreshSubject.switchMap { refreshTokens(it) }
        // Likewise, a second exchange submitted before the first finishes replaces it, and the
        // first result is discarded.
        val exchangeTokenStream = exchangeSubject.switchMap(::exchangeToken)

        val stream = Observable.merge(refreshTokenStream, exchangeTokenStream)
        observeStates(stream)
    }

    fun submitExchange(exchangeIntent: ExchangeTokenIntent) = exchangeSubject.onNext(exchangeIntent)

    private fun refreshTokens(ignored: Any) = useCase.fetchTokenDetail()

    private fun exchangeToken(intent: ExchangeTokenIntent) = useCase.exchangeToken(intent)

    fun requestTokens() = refreshSubject.onNext(Any())
}
