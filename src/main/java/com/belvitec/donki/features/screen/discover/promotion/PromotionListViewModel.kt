package com.belvitec.donki.features.screen.discover.promotion

import E5.l_2
import com.belvitec.domain.model.discover.GetPromotionsIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.b_2
import org.koin.core.component.KoinComponent
import app.presenter.DiscoverInteractor
import java.util.concurrent.TimeUnit

class PromotionListViewModel : MviViewModel(), KoinComponent {
    private val repository by lazy { getKoin().get<DiscoverInteractor>() }

    private val intents = b_2.i<GetPromotionsIntent>()
    private val delayedIntents = b_2.i<GetPromotionsIntent>()

    override fun onInitialize() {
        val timed = delayedIntents.delay(100L, TimeUnit.MILLISECONDS)
        val delayedTodo = timed.switchMap {
            repository.loadPromotions(it)
        }
        val todo = intents.switchMap {
            repository.loadPromotionsByOutlet(it)
        }

        val list = l_2.merge(delayedTodo, todo)

        observeStates(list)
    }

    fun refresh(intent: GetPromotionsIntent) {
        intents.onNext(intent)
    }

    fun loadPromotions(intent: GetPromotionsIntent) {
        delayedIntents.onNext(intent)
    }
}
