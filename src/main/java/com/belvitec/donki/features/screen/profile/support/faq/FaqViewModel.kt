/*
 * Turns refresh calls into FAQ loads. Each call emits on refreshSubject, and switchMap passes the
 * states from the newest loadFaq stream to observeStates, dropping any older load still running.
 */
package com.belvitec.donki.features.screen.profile.support.faq

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.HelpPresenter

class FaqViewModel : MviViewModel() , KoinComponent{

    private val service: HelpPresenter by inject()
    private val refreshSubject: PublishSubject<Any> = PublishSubject.create()

    override fun onInitialize() {
        observeStates(
                refreshSubject
                .switchMap { service.loadFaq() }
        )
    }

    fun refresh(){
        refreshSubject.onNext(Any())
    }

}
