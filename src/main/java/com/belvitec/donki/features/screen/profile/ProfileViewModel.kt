/*
 * Turns refresh calls and received push ids into presenter requests, and merges what those
 * requests emit into one stream passed to observeStates. PublishSubject keeps no past value, so an
 * event sent while nothing is subscribed to it is dropped.
 */
package com.belvitec.donki.features.screen.profile

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.ProfilePresenter

class ProfileViewModel : MviViewModel(), KoinComponent {
    private val refreshSubject = PublishSubject.create<Any>()
    private val repository by inject<ProfilePresenter>()
    private val pushIdSubject = PublishSubject.create<String>()

    override fun onInitialize() {
        // switchMap disposes the previous reload when refresh is called again, so only the newest
        // reload's emissions get through.
        val reloadingProfile = refreshSubject.switchMap {
            reloadProfile()
        }
        val pushIdReceived = pushIdSubject.switchMap(::fetchProfile)
        // distinctUntilChanged compares each emission with the one just before it. This holds
        // whichever source produced either one, so a push-id result equal to the last reload
        // result is dropped.
        Observable.merge(
           reloadingProfile,pushIdReceived
        )
            .distinctUntilChanged().also(::observeStates)
    }

    fun refresh() {
        refreshSubject.onNext(Any())
    }

    private fun reloadProfile(): Observable<*> {
        return repository.loadAuthStatus()
    }

     fun onPushReceived(pushId: String) {
        pushIdSubject.onNext(pushId)
    }

    private fun fetchProfile(pushId: String): Observable<*> {
        return repository.updatePushId(pushId)
    }
}
