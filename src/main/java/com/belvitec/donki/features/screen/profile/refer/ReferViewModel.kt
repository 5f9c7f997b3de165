/*
 * Turns profile requests into referral view states. The first request is switched onto the
 * presenter's loadProfile stream, and its states reach observeStates with consecutive duplicates
 * dropped.
 */
package com.belvitec.donki.features.screen.profile.refer

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.ProfilePresenter
import app.profile.viewstate.ReferViewState

class ReferViewModel : MviViewModel(), KoinComponent {

    private val repository: ProfilePresenter by inject()

    private val requestSubject: PublishSubject<Any> = PublishSubject.create<Any>()

    override fun onInitialize() {
        val stateSources = requestSubject.take(1).switchMap (this::fetchProfile)

        observeStates(stateSources.distinctUntilChanged())
    }

    /**
     * A PublishSubject does not replay, so a request sent before onInitialize subscribes is lost,
     * and once take(1) has passed one request, later ones have no effect.
     */
    fun requestProfile() = requestSubject.onNext(Unit)

    private fun fetchProfile(unit: Any): ObservableSource<ReferViewState> = repository.run {
        loadProfile()
    }
}
