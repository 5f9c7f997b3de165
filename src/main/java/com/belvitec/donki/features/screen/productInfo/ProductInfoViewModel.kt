/*
 * Turns each dispatched GetProductInfoIntent into a product-info stream from ProductUseCase and
 * passes the combined stream to observeStates.
 */
package com.belvitec.donki.features.screen.productInfo

import app.presenter.ProductUseCase
import com.belvitec.domain.model.product.GetProductInfoIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductInfoViewModel : MviViewModel(), KoinComponent {
    private val useCase: Lazy<ProductUseCase> = inject()
    private val intentSubject = PublishSubject.create<GetProductInfoIntent>()

    private val getUseCase: ProductUseCase
        get() = useCase.value

    override fun onInitialize() {
        // switchMap drops the stream of the previous intent when a new intent arrives, so only the
        // latest request feeds the states.
        val intentObservable = intentSubject
            .switchMap { getUseCase.observeProductInfo(it) }

        observeStates(intentObservable)
    }

    /**
     * PublishSubject keeps no past values, so an intent sent before anything subscribes reaches
     * nothing.
     */
    fun dispatchIntent(intent: GetProductInfoIntent) {
        intentSubject.onNext(intent)
    }
}
