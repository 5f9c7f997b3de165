/*
 * Turns the popup's typed and confirmed dates into one DobState stream. Each subject is
 * switchMapped to the repository's validateDob or submitDob, so a newer value drops any pending
 * older call. The two results are merged, consecutive equal states are removed, and the stream is
 * handed to observeStates.
 */
package com.belvitec.donki.features.screen.popup.birthday

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import com.belvitec.donki.mvi.MviViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.DobViewModel
import app.state.dob.DobState

class BirthdayViewModel : MviViewModel(), KoinComponent {

    private val repository by inject<DobViewModel>()

    /**
     * Behavior subjects replay their latest value, so input sent before onInitialize subscribes is
     * still processed.
     */
    private val dobInput = BehaviorSubject.create<String>()
    private val confirmSubject = BehaviorSubject.create<String>()

    override fun onInitialize() {
        val submitC = confirmSubject.switchMap {
            this@BirthdayViewModel.repository.submitDob(it)
        }
        val checkDob = dobInput.switchMap {
            this@BirthdayViewModel.repository.validateDob(it)
        }
        val observables =
            Observable.merge(submitC, checkDob).distinctUntilChanged()
        observeStates(observables)
    }

    fun setDob(dob: String) {
        dobInput.onNext(dob)
    }

    fun submitDob(dob: String) {
        confirmSubject.onNext(dob)
    }
}
