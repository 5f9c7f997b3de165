package com.belvitec.donki.features.screen.profile.settings

import app.presenter.ProfilePresenter
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.b_2
import org.koin.core.component.KoinComponent

class SettingsViewModel : MviViewModel(), KoinComponent {

    private val useCase: ProfilePresenter by lazy { getKoin().get() }

    /**
     * Each input has its own stream. switchMap below drops a stream's in-flight call when that
     * same stream gets a new intent, and leaves the other streams untouched.
     */
    private val languageIntents = b_2.i<ChangeLanguageIntent>()
    private val booleanIntents  = b_2.i<Boolean>()
    private val refreshIntents  = b_2.i<Any>()
    private val positionIntents = b_2.i<Int>()
    private val resetIntents    = b_2.i<Any>()

    fun submitLanguage(intent: ChangeLanguageIntent) = languageIntents.onNext(intent)
    fun requestReset()                               = resetIntents.onNext(Any())
    fun requestRefresh()                             = refreshIntents.onNext(Any())
    fun submitPage(page: Int)                        = positionIntents.onNext(page)
    fun submitToggle(enabled: Boolean)               = booleanIntents.onNext(enabled)

    override fun onInitialize() {
        val stateStreams = Observable.mergeArray(
            booleanIntents.switchMap  { useCase.setNotificationEnabled(it) },
            refreshIntents.switchMap  { useCase.loadPushSettings() },
            positionIntents.switchMap { useCase.setLanguageType(it) },
            refreshIntents.switchMap  { useCase.loadLanguage() },
            languageIntents.switchMap { useCase.changeLanguage(it.language, it.requestedTime) },
        )
        observeStates(stateStreams)
    }
}
