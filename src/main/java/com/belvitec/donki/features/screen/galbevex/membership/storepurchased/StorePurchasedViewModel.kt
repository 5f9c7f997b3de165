/*
 * Turns each sales id passed to setSalesId into a loadStorePurchaseDetails stream whose output
 * goes to observeStates. Because of switchMap, a new id drops the stream for the previous id.
 */
package com.belvitec.donki.features.screen.galbevex.membership.storepurchased

import io.reactivex.subjects.PublishSubject

import app.presenter.GalbevexDataLoader

import com.belvitec.donki.mvi.MviViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ViewModel that loads the store purchase details for a sales id.
 */
class StorePurchasedViewModel :
    MviViewModel(),
    KoinComponent {

    private val repository: GalbevexDataLoader by inject()
    private val salesIdSubject: PublishSubject<String> = PublishSubject.create()

    override fun onInitialize() {
        observeStates(
            salesIdSubject.switchMap(
                ::fetchPurchase
            )
        )
    }

    /**
     * PublishSubject keeps no past value, so an id sent before the subject has a subscriber is
     * lost.
     */
    fun setSalesId(salesId: String) {
        salesIdSubject.onNext(salesId)
    }

    private fun fetchPurchase(
        salesId: String
    ) = repository.loadStorePurchaseDetails(
        salesId
    )
}
