/*
 * Feeds two intent streams into one state stream: loadPromotions intents wait 100 ms and then go
 * to repository.loadPromotions, while refresh intents go straight to
 * repository.loadMorePromotions. Both results are merged and passed to observeStates. Intents
 * pushed before anything subscribes are lost, because a PublishSubject keeps no history.
 */
package com.belvitec.donki.features.screen.discover.promotion

import io.reactivex.Observable
import com.belvitec.domain.model.discover.GetPromotionsIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import app.presenter.DiscoverInteractor
import java.util.concurrent.TimeUnit

class PromotionListViewModel : MviViewModel(), KoinComponent {
    private val repository by lazy { getKoin().get<DiscoverInteractor>() }

    private val intents = PublishSubject.create<GetPromotionsIntent>()
    private val delayedIntents = PublishSubject.create<GetPromotionsIntent>()

    override fun onInitialize() {
        val timed = delayedIntents.delay(100L, TimeUnit.MILLISECONDS)
        // switchMap drops the previous load when a newer delayed intent arrives, so only the
        // latest request's results reach the state.
        val delayedTodo = timed.switchMap {
            repository.loadPromotions(it)
        }
        val todo = intents.switchMap {
            repository.loadMorePromotions(it)
        }

        val list = Observable.merge(delayedTodo, todo)

        observeStates(list)
    }

    fun refresh(intent: GetPromotionsIntent) {
        intents.onNext(intent)
    }

    fun loadPromotions(intent: GetPromotionsIntent) {
        delayedIntents.onNext(intent)
    }
}
