/*
 * Turns each reload call into a fresh load of the feedback metadata and passes the resulting
 * states to observeStates. switchMap drops a load still running when a newer request arrives, and
 * distinctUntilChanged skips a state equal to the one before it.
 */
package com.belvitec.donki.features.screen.picker.nationalitypicker

import app.presenter.FeedbackMetaLoader
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NationalityPickerViewModel : MviViewModel(), KoinComponent {

    private val useCase: FeedbackMetaLoader by inject()
    // Every emission triggers a fresh load of the metadata
    private val queryRelay = PublishSubject.create<Any>()

    override fun onInitialize() {
        val nationalitiesObservable =
            queryRelay.switchMap { useCase.loadFeedbackMeta() }
                .distinctUntilChanged()
        observeStates(nationalitiesObservable)
    }

    /**
     * A PublishSubject drops values that arrive before it has a subscriber, so a call made before
     * onInitialize has no effect.
     */
    fun reload() {
        queryRelay.onNext(Any())
    }
}
