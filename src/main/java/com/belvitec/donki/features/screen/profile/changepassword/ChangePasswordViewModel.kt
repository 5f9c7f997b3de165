/*
 * Turns the change-password form's events into ChangePasswordPresenter requests and merges every
 * emission into the single state stream given to observeStates. Each input has its own
 * PublishSubject and switchMap, so a newer event disposes the pending request of the same kind.
 * The new and confirm fields also wait for 200 ms without input before checking; the current field
 * and submit go straight through.
 */
package com.belvitec.donki.features.screen.profile.changepassword

import com.belvitec.domain.model.profile.ChangePasswordIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import presenter.ChangePasswordPresenter
import java.util.concurrent.TimeUnit

class ChangePasswordViewModel : MviViewModel(), KoinComponent {
    private val repository by inject<ChangePasswordPresenter>()
    private val submitSubject = PublishSubject.create<ChangePasswordIntent>()
    private val currentPasswordSubject = PublishSubject.create<String>()
    private val newPasswordSubject = PublishSubject.create<String>()
    private val confirmPasswordSubject = PublishSubject.create<String>()

    override fun onInitialize() {
        val submit = submitSubject.switchMap(::submitChange)
        val updatingCurrentPassword =
            currentPasswordSubject.switchMap(::checkCurrentPassword)
        // For example, "a", "ab" and "abc" typed less than 200 ms apart produce one check of
        // "abc", 200 ms after the last keystroke. Without a scheduler argument, debounce emits on
        // RxJava's computation scheduler.
        val updatingNewPassword =
            newPasswordSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMap(::checkNewPassword)

        val updatingCoinfirmPassword =
            confirmPasswordSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMap(::checkConfirmPassword)
        // Emissions from all four sources are interleaved, and distinctUntilChanged drops any
        // emission equal to the one directly before it.
        Observable.merge(
            submit,
            updatingCurrentPassword,
            updatingNewPassword,
            updatingCoinfirmPassword,
        )
            .distinctUntilChanged().also(::observeStates)
    }

    fun submit(
        changePasswordIntent: ChangePasswordIntent
    ) {
        submitSubject.onNext(changePasswordIntent)
    }

    /**
     * A second submit while the first request is still emitting disposes it, so later emissions
     * from the first are not delivered.
     */
    private fun submitChange(intent: ChangePasswordIntent): Observable<*> {
        return repository.changePassword(intent)
    }

    fun onConfirmPasswordChanged(confirmPassword: String) {
        confirmPasswordSubject.onNext(confirmPassword)
    }

    private fun checkConfirmPassword(value: String): Observable<*> {
        return repository.updateConfirmPassword(value)

    }

    fun onCurrentPasswordChanged(currentPassword: String) {
        currentPasswordSubject.onNext(currentPassword)
    }

    private fun checkCurrentPassword(value: String): Observable<*> {
        return repository.updateCurrentPassword(value)
    }

    fun onNewPasswordChanged(newPassword: String) {
        newPasswordSubject.onNext(newPassword)
    }

    private fun checkNewPassword(value: String): Observable<*> {
        return repository.updateNewPassword(value)

    }
}
