/*
 * Turns refresh calls into about-content loads. Each call pushes a signal through refreshSubject,
 * and switchMap passes the states from the newest loadAbout stream to observeStates, dropping any
 * older load still running.
 */
package com.belvitec.donki.features.screen.profile.support.aboutus

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.HelpPresenter

class AboutUsViewModel : MviViewModel() , KoinComponent{

    private val service: HelpPresenter by inject()
    /**
     * PublishSubject does not replay, so a refresh sent before observeStates subscribes is lost.
     */
    private val refreshSubject: PublishSubject<Any> = PublishSubject.create()

    override fun onInitialize() {
        observeStates(
                refreshSubject
                .switchMap { service.loadAbout() }
        )
    }

    fun refresh(){
        refreshSubject.onNext(Any())
    }

}
