/*
 * Drives the Galbevex landing screen as an MVI loop: each public request method pushes a signal
 * into its own subject, onInitialize maps each subject to a use-case stream, and every resulting
 * action is folded into one GalbevexViewState. A PublishSubject keeps no history, so a request
 * emitted before the merged stream has a subscriber is dropped.
 */
package com.belvitec.donki.features.screen.galbevex.landing

import app.presenter.GalbevexHomeUseCase
import com.belvitec.donki.mvi.MviViewModel
import galbevex.state.GalbevexAction
import galbevex.state.GalbevexViewState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View model for Galbevex landing page
 */
class GalbevexLandingViewModel : MviViewModel(), KoinComponent {
    private val homeUseCase: GalbevexHomeUseCase by inject()

    private val galbevexHomeSubject = PublishSubject.create<Any>()
    private val initialStateSubject = PublishSubject.create<Any>()
    private val homeSubject = PublishSubject.create<Any>()
    private val walletsSubject = PublishSubject.create<Any>()

    override fun onInitialize() {
        // switchMap drops the previous use-case stream when the same request fires again, so only
        // the latest call per subject keeps emitting; scan starts from an empty GalbevexViewState
        // and distinctUntilChanged skips any state equal to the last one.
        val states = Observable.mergeArray(
            initialStateSubject.switchMap { homeUseCase.observeInitialState() },
            galbevexHomeSubject.switchMap { homeUseCase.observeGalbevexHome() },
            homeSubject.switchMap { homeUseCase.observeHome() },
            walletsSubject.switchMap { homeUseCase.observeWallets() }
        )
            .scan(GalbevexViewState(), this::reduceState)
            .distinctUntilChanged()

        observeStates(states)
    }

    /**
     * Each action carries its own reduce logic, so this only hands it the previous state and
     * returns the new one.
     */
    private fun reduceState(oldState: GalbevexViewState, partialState: GalbevexAction): GalbevexViewState {
        return partialState.reduce(oldState)
    }

    /**
     * Request home data
     *
     */
    fun requestGalbevexHome() {
        galbevexHomeSubject.onNext(Any())
    }

    /**
     * Request initial state
     *
     */
    fun requestInitialState() {
        initialStateSubject.onNext(Any())
    }

    /**
     * Request wallets data
     *
     */
    fun requestWallets() {
        walletsSubject.onNext(Any())
    }

    /**
     * Request Home
     *
     */
    fun requestHome() {
        homeSubject.onNext(Any())
    }
}
