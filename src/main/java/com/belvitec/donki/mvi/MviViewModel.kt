/*
 * Holds a screen's latest state in a BehaviorSubject exposed as states. A subclass wires its
 * streams in onInitialize, which ensureInitialized runs once per instance, and passes each stream
 * to observeStates. Those subscriptions end in onCleared.
 */
package com.belvitec.donki.mvi

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

abstract class MviViewModel : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * The subject is typed as Any, so each screen casts the states to its own type.
     */
    private val stateSubject = BehaviorSubject.create<Any>()
    private var isInitialized: Boolean = false
    protected abstract fun onInitialize()

    val states: Observable<Any>
        get() = stateSubject

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun ensureInitialized() {
        // Screens call this from every onCreate, and the flag keeps onInitialize from running
        // twice on one instance.
        if (isInitialized) return
        onInitialize()
        isInitialized = true
    }

    // Forwards every emitted state to the screen's state stream.
    protected fun observeStates(states: Observable<out Any>) {
        states
            .subscribe { state ->
                stateSubject.onNext(state)
            }
            .addTo(disposables)
    }

    protected fun observeIntent(states: Observable<out Any>) = observeStates(states)

}
