/*
 * Turns each requestHelp call into a fresh privacy policy load from HelpPresenter, and hands the
 * resulting stream to observeStates as the screen's states.
 */
package com.belvitec.donki.features.screen.profile.support.privacypolicy

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.HelpPresenter

class PrivacyPolicyViewModel : MviViewModel(), KoinComponent {

    /**
     * A PublishSubject replays nothing, so a request sent before onInitialize subscribes is lost.
     */
    private val trigger = PublishSubject.create<Any>()

    private val repository by inject<HelpPresenter>()

    override fun onInitialize() {
        // Each trigger restarts loading, dropping any load still running
        val states = trigger.switchMap { loadHelp(it) }
        observeStates(states)
    }

    fun requestHelp() {
        trigger.onNext(Any())
    }

    /**
     * The trigger value is ignored; each call asks the presenter anew.
     */
    private fun loadHelp(it: Any): ObservableSource<*> {
        return repository.loadPrivacy()
    }
}
