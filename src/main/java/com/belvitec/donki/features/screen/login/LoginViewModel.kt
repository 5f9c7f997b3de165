/*
 * Merges four input streams, for email, password, submit and login, into one stream of presenter
 * results that is passed to observeStates. Each input feeds a PublishSubject, and switchMap maps
 * it onto one presenter call. The emit methods only push values into the subjects.
 */
package com.belvitec.donki.features.screen.login

import app.presenter.LoginViewModel as LoginPresenter
import com.belvitec.domain.model.auth.LoginIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The login screen's view model: each emit goes through a trigger to the login presenter, and the
 * presenter's results become the screen's states.
 */
class LoginViewModel : MviViewModel(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in onInitialize.
     */
    private val presenter: LoginPresenter by inject()

    /**
     * A PublishSubject keeps nothing, so values emitted before the merged stream is subscribed are
     * lost.
     */
    private val emailSubject = PublishSubject.create<String>()
    private val passwordSubject = PublishSubject.create<String>()
    private val submitSubject = PublishSubject.create<Any>()
    private val loginSubject = PublishSubject.create<LoginIntent>()

    override fun onInitialize() {
        // switchMap drops the previous presenter stream when a new value arrives. For example, a
        // second login intent stops results from the first one.
        observeStates(
            Observable.merge(
                emailSubject.switchMap { presenter.updateEmail(it) },
                passwordSubject.switchMap { presenter.updatePassword(it) },
                submitSubject.switchMap { presenter.currentState() },
                loginSubject.switchMap { presenter.login(it) }
            )
        )
    }

    fun emitEmail(email: String) = emailSubject.onNext(email)

    fun emitPassword(password: String) = passwordSubject.onNext(password)

    /**
     * The Any value only marks the tap; switchMap ignores it and asks the presenter for its
     * current state.
     */
    fun emitSubmit() = submitSubject.onNext(Any())

    fun emitLoginIntent(intent: LoginIntent) = loginSubject.onNext(intent)
}
