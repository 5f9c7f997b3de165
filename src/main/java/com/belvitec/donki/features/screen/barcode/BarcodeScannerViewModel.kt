/*
 * Turns scan intents into availability view states. Each GetProductInfoIntent pushed through
 * sendIntent is mapped by ProductUseCase.observeAvailability, and onInitialize hands the resulting
 * stream to observeStates.
 */
package com.belvitec.donki.features.screen.barcode

import app.presenter.ProductUseCase
import product.AvailabilityState as BarcodeScannerViewState
import com.belvitec.domain.model.product.GetProductInfoIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BarcodeScannerViewModel : MviViewModel(), KoinComponent {
    private val interactor by lazy {
        get<ProductUseCase>()
    }

    private val intentSubject: PublishSubject<GetProductInfoIntent> =
        PublishSubject.create<GetProductInfoIntent>()

    override fun onInitialize() {
        // switchMap drops the previous lookup when a new barcode arrives, so only the latest
        // scan's states reach the view.
        val response: Observable<BarcodeScannerViewState> = intentSubject.switchMap { intent ->
            interactor.observeAvailability(
                intent
            )
        }
        observeStates(response)
    }

    fun sendIntent(intent: GetProductInfoIntent) {
        intentSubject.onNext(intent)
    }
}
