/*
 * Turns each id passed to loadDetails into a details load from DiscoverInteractor and passes the
 * resulting states to observeStates.
 */
package com.belvitec.donki.features.screen.discover.promotion.details

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import app.presenter.DiscoverInteractor

class PromotionDetailsViewModel : MviViewModel(), KoinComponent {
    private val repository by lazy { getKoin().get<DiscoverInteractor>() }
    private val promotionIds = PublishSubject.create<String>()

    override fun onInitialize() {
        // switchMap drops a pending load when a newer id arrives.
        val state = promotionIds.switchMap {
            repository.loadPromotionDetails(it)
        }
        observeStates(state)
    }

    fun loadDetails(promotionId: String) {
        promotionIds.onNext(promotionId)
    }
}
