/*
 * Turns UI calls into presenter requests through RxJava. Each public method pushes a value into
 * its own PublishSubject. onInitialize maps every subject through switchMap to one
 * ProfilePresenter call, merges the five result streams and passes them to observeStates. A
 * PublishSubject does not replay, so values pushed before the merged stream is subscribed are not
 * delivered.
 */
package com.belvitec.donki.features.screen.profile.settings

import app.presenter.ProfilePresenter
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent

class SettingsViewModel : MviViewModel(), KoinComponent {

    /**
     * Resolved from Koin on first access, which happens inside a switchMap lambda when the first
     * intent arrives.
     */
    private val useCase: ProfilePresenter by lazy { getKoin().get() }

    private val languageIntents = PublishSubject.create<ChangeLanguageIntent>()
    private val booleanIntents  = PublishSubject.create<Boolean>()
    private val refreshIntents  = PublishSubject.create<Any>()
    private val positionIntents = PublishSubject.create<Int>()
    private val resetIntents    = PublishSubject.create<Any>()

    fun submitLanguage(intent: ChangeLanguageIntent) = languageIntents.onNext(intent)
    fun requestReset()                               = resetIntents.onNext(Any())
    fun requestRefresh()                             = refreshIntents.onNext(Any())
    /**
     * The page number reaches setLanguageType via positionIntents.
     */
    fun submitPage(page: Int)                        = positionIntents.onNext(page)
    fun submitToggle(enabled: Boolean)               = booleanIntents.onNext(enabled)

    override fun onInitialize() {
        // switchMap stops listening to the previous presenter stream when its subject emits again.
        // For example, toggles true then false in quick succession leave only the false request's
        // results. The five subjects do not cancel each other.
        val stateStreams = Observable.mergeArray(
            booleanIntents.switchMap  { useCase.setNotificationEnabled(it) },
            refreshIntents.switchMap  { useCase.loadPushSettings() },
            positionIntents.switchMap { useCase.setLanguageType(it) },
            resetIntents.switchMap    { useCase.loadLanguage() },
            languageIntents.switchMap { useCase.changeLanguage(it.language, it.requestedTime) },
        )
        observeStates(stateStreams)
    }
}
