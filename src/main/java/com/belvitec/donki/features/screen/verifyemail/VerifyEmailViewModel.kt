/*
 * Turns the activity's four request methods into a single state stream. Each request goes into its
 * own PublishSubject, is debounced for 200 ms and is switch-mapped to the matching
 * AuthVerifyPresenter call. The results are merged, consecutive equal states are dropped, and the
 * stream is handed to observeStates. PublishSubjects keep no past events, so requests sent before
 * onInitialize builds these chains are lost.
 */
package com.belvitec.donki.features.screen.verifyemail

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.AuthVerifyPresenter
import java.util.concurrent.TimeUnit

class VerifyEmailViewModel : MviViewModel(), KoinComponent {

    private val useCase: AuthVerifyPresenter by inject()

    private val resendSubject = PublishSubject.create<Any>()
    private val logoutSubject = PublishSubject.create<Any>()
    private val refreshSubject = PublishSubject.create<Any>()
    private val qrCodeSubject = PublishSubject.create<String>()

    fun requestResend() = resendSubject.onNext(Any())
    fun requestLogout() = logoutSubject.onNext(Any())
    fun requestRefresh() = refreshSubject.onNext(Any())
    fun submitQrCode(qrCode: String) = qrCodeSubject.onNext(qrCode)

    override fun onInitialize() {
        // Debounce keeps only the last request in a quiet window, so three resend taps 50 ms apart
        // start one resendEmail. switchMap then drops a call that is still running when a newer
        // request arrives.
        val resendStream = resendSubject.debounce(200, TimeUnit.MILLISECONDS)
            .switchMap { useCase.resendEmail() }

        val logoutStream = logoutSubject.debounce(200, TimeUnit.MILLISECONDS)
            .switchMap { useCase.getInitialState() }

        val refreshStream = refreshSubject.debounce(200, TimeUnit.MILLISECONDS)
            .switchMap { useCase.observeAuthStatus() }

        val qrVerifyStream = qrCodeSubject.debounce(200, TimeUnit.MILLISECONDS)
            .switchMap { useCase.verifyQrCode(it) }

        // distinctUntilChanged compares each state with the previous one from any of the four
        // streams, so an identical state is not emitted twice in a row.
        val combinedStream = Observable.merge(
            resendStream,
            logoutStream,
            qrVerifyStream,
            refreshStream
        ).distinctUntilChanged()

        observeStates(combinedStream)
    }
}
