/*
 * Turns the splash screen's calls into a single stream of SplashViewState updates from
 * AuthPresenter. Each public method pushes a value into its own PublishSubject. onInitialize maps
 * each subject through switchMap to the matching presenter call, merges the streams and hands them
 * to observeStates. With switchMap, a new trigger of the same kind drops the presenter stream
 * still running for the previous one.
 */
package com.belvitec.donki.features.screen.splash

import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.AuthPresenter
import app.auth.viewstate.SplashViewState

class SplashViewModel : MviViewModel(), KoinComponent {

    private val authPresenter: AuthPresenter by inject()

    /**
     * PublishSubject emits only to observers subscribed at the time, so a trigger pushed before
     * onInitialize wires these up is lost.
     */
    private val userDataTrigger = PublishSubject.create<Any>()
    private val loadCombinedTrigger = PublishSubject.create<Boolean>()
    private val verifyUserTrigger = PublishSubject.create<Any>()
    private val checkLanguageVersionTrigger = PublishSubject.create<Any>()
    private val registerTokenTrigger = PublishSubject.create<Pair<String, Int>>()
    override fun onInitialize() {
        //observe the userData change and process
        val userDataObserver = userDataTrigger.switchMap {
            authPresenter.getUserData()
        }
        val loadCombinedObserver = loadCombinedTrigger.switchMap {
            authPresenter.loadCombinedState(it)
        }
        val checkLanguageObserver = checkLanguageVersionTrigger.switchMap {
            authPresenter.checkLanguageVersion()
        }
        val verifyUserObserver = verifyUserTrigger.switchMap {
            authPresenter.verifyUser()
        }
        val pushTokenObserver =
            registerTokenTrigger.switchMap { authPresenter.registerToken(it.first, it.second) }

        // States from all five streams reach observeStates in emission order. As with RxJava
        // merge, an error from any one ends the merged stream.
        val unifiedObserver = Observable.mergeArray(userDataObserver,
                                                    loadCombinedObserver,
                                                    checkLanguageObserver,
                                                    verifyUserObserver,
                                                    pushTokenObserver)

        observeStates(unifiedObserver)
    }

    fun checkLanguageVersion() {
        checkLanguageVersionTrigger.onNext(Any())
    }

    fun loadCombinedState(isLanguageVersionChanged: Boolean) {
        loadCombinedTrigger.onNext(isLanguageVersionChanged)
    }

    fun verifyUser() {
        verifyUserTrigger.onNext(Any())
    }

    fun registerToken(token: String, deviceType: Int) {
        // Sends the token and device type as one Pair, so registerToken receives both from a
        // single event.
        registerTokenTrigger.onNext(token to deviceType)
    }
}
