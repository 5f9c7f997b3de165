/*
 * Turns email edits and submit requests into one stream of view states backed by the repository
 * view model. onInitialize feeds both subjects into repository calls and hands the merged result
 * to observeStates. It must run first, because a PublishSubject does not replay values pushed
 * before it is subscribed.
 */
package com.belvitec.donki.features.screen.forgotpassword

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import app.presenter.ForgotPasswordViewModel as RepositoryForgotPasswordViewModel
import app.auth.viewstate.ForgetPasswordViewState as ForgotPasswordViewState
import java.util.concurrent.TimeUnit

class ForgotPasswordViewModel :
    MviViewModel(),
    KoinComponent {

    private val repository: RepositoryForgotPasswordViewModel by lazy {
        getKoin().get<RepositoryForgotPasswordViewModel>()
    }


    private val emailInputSubject = PublishSubject.create<String>()
    private val submitSubject = PublishSubject.create<String>()

    /**
     * Edits are debounced by 200 ms, so typing "a" then "ab" within 100 ms checks only "ab".
     * switchMap drops an unfinished check or reset once a newer email or submit arrives. A merged
     * state equal to the previous one is not emitted again.
     */
    override fun onInitialize() {
        //Implement input
        val emailInputChangeSource =
            emailInputSubject.debounce(200L, TimeUnit.MILLISECONDS)
                .switchMap(::checkEmailFromInput)

        //Implement submit
        val submitSource = submitSubject.switchMap(::requestResetFromSubmit)

        //Implement states
        val states = Observable.merge(
            emailInputChangeSource,
            submitSource
        ).distinctUntilChanged()

        //Observe state change
        observeStates(states)
    }

    fun submit(email: String) {
        submitSubject.onNext(email)
    }

    fun onEmailChanged(email: String) {
        emailInputSubject.onNext(email)
    }



    private fun checkEmailFromInput(input: String): ObservableSource<ForgotPasswordViewState> {
        return repository.updateEmail(input)
    }

    private fun requestResetFromSubmit(input: String): ObservableSource<ForgotPasswordViewState> {
        return repository.forgotPassword(input)
    }
}
