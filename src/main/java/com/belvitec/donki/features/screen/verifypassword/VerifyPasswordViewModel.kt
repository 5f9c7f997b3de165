/*
 * Turns resend taps into view states. `submitEmail` pushes the address into a subject.
 * `onInitialize` debounces that stream, maps each address to the presenter's resend call and hands
 * the result to `observeStates`.
 */
package com.belvitec.donki.features.screen.verifypassword

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.ResendPasswordPresenter
import app.auth.viewstate.VerifyPasswordViewState
import java.util.concurrent.TimeUnit

class VerifyPasswordViewModel : MviViewModel(),
    KoinComponent {

    private val repository: ResendPasswordPresenter by inject()

    private val emailSubject = PublishSubject.create<String>()

    override fun onInitialize() {
        val emailStream = emailSubject
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.resendPasswordEmail(it)
            }

        observeStates(emailStream)
    }

    fun submitEmail(email: String) {
        emailSubject.onNext(email)
    }
}
