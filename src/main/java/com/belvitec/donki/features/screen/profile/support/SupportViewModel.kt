/*
 * Each refresh call pushes a signal that switchMap turns into a new loadHelpLinks request,
 * dropping the previous request's stream. The resulting states go to observeStates.
 */
package com.belvitec.donki.features.screen.profile.support

import app.presenter.HelpPresenter
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent

class SupportViewModel : MviViewModel(), KoinComponent {

    private val useCase: HelpPresenter by lazy { getKoin().get() }
    private val refreshIntents = PublishSubject.create<Any>()

    override fun onInitialize() {
        observeStates(refreshIntents.switchMap { useCase.loadHelpLinks() })
    }

    fun refresh() = refreshIntents.onNext(Any())
}
