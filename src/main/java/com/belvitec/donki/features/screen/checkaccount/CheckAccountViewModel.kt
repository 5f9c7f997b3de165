/*
 * Turns three input streams into one stream of account view states, which is passed to
 * observeStates. Raw email edits trigger an account check, debounced edits trigger an email
 * update, and retries reload the saved email. Because the subjects are PublishSubjects, inputs
 * sent before onInitialize subscribes are not replayed.
 */
package com.belvitec.donki.features.screen.checkaccount

import app.presenter.CheckAccountViewModel as PresenterCheckAccountViewModel
import app.auth.viewstate.CheckAccountViewState as CheckAccountState
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class CheckAccountViewModel : MviViewModel(), KoinComponent {

    private val repository: PresenterCheckAccountViewModel by inject()

    private val emailSubject = PublishSubject.create<String>()
    private val debouncedEmailSubject = PublishSubject.create<String>()
    private val retrySubject = PublishSubject.create<Any>()

    private fun fetchAccountByEmail(email: String): Observable<CheckAccountState> = repository.checkAccount(email)
    private fun validateEmail(email: String): Observable<CheckAccountState> = repository.updateEmail(email)
    private fun reloadAccounts(): Observable<CheckAccountState> = repository.loadSavedEmail()

    override fun onInitialize() {
        // switchMap disposes the previous lookup when a new email arrives, so only the latest
        // email's states come through.
        val emailChanges = emailSubject.switchMap { email -> fetchAccountByEmail(email) }
        // Typing a, ab, abc less than 200 ms apart emits only abc, 200 ms after the last
        // keystroke.
        val debouncedChanges = debouncedEmailSubject.debounce(200, TimeUnit.MILLISECONDS)
            .switchMap { email -> validateEmail(email) }
        val retries = retrySubject.switchMap { reloadAccounts() }

        // distinctUntilChanged uses the state's equals and drops a state equal to the previous
        // one, even when the two come from different sources.
        val merged = Observable.merge(emailChanges, debouncedChanges, retries)
            .distinctUntilChanged()

        observeStates(merged)
    }

    fun onEmailChanged(email: String) = emailSubject.onNext(email)
    fun onDebouncedEmailChanged(email: String) = debouncedEmailSubject.onNext(email)
    /**
     * The payload is ignored, and each call emits a fresh signal that restarts the reload.
     */
    fun onRetry() = retrySubject.onNext(Any())
}
