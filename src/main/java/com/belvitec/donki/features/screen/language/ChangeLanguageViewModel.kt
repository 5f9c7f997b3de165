/*
 * Turns the language screen's calls into repository requests and merges their results into one
 * stream of view states. Each public method pushes onto its own PublishSubject. onInitialize maps
 * each subject through switchMap to a repository call and hands the merged stream to
 * observeStates. A PublishSubject delivers only to current subscribers, so items pushed before
 * onInitialize subscribes are dropped.
 */
package com.belvitec.donki.features.screen.language

import app.presenter.LanguagePresenter
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.domain.model.request.SaveLanguageRequest
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.viewstate.ChangeLanguageViewState
import org.koin.core.component.KoinComponent

class ChangeLanguageViewModel : MviViewModel(), KoinComponent {

    /**
     * Fetched from Koin on first use, which happens inside the first switchMap that fires.
     */
    private val repository: LanguagePresenter by lazy {
        getKoin().get<LanguagePresenter>()
    }

    private val changeLanguagePublisher: PublishSubject<ChangeLanguageIntent> = PublishSubject.create()
    private val saveLanguagePublisher: PublishSubject<SaveLanguageRequest> = PublishSubject.create()
    /**
     * Carries no data; each Any() pushed here only triggers a login-status lookup.
     */
    private val zhTwPublisher: PublishSubject<Any> = PublishSubject.create()
    private val saveCompletePublisher: PublishSubject<Any> = PublishSubject.create()

    fun requestLanguageFetch() {
        zhTwPublisher.onNext(Any())
    }

    fun notifySaveComplete() {
        saveCompletePublisher.onNext(Any())
    }

    fun saveLanguage(languageRequest: SaveLanguageRequest) {
        saveLanguagePublisher.onNext(languageRequest)
    }

    fun changeLanguage(changeLanguageIntent: ChangeLanguageIntent) {
        changeLanguagePublisher.onNext(changeLanguageIntent)
    }

    override fun onInitialize() {
        // switchMap disposes the previous inner call when a new item arrives, so two quick saves
        // leave only the second one reporting states.
        val saveLanguageObservable = saveLanguagePublisher
            .switchMap { repository.saveLanguage(it) }

        val zhTwObservable = zhTwPublisher
            .switchMap { repository.observeLoginStatus() }

        val changeLanguageObservable = changeLanguagePublisher
            .switchMap { repository.changeLanguage(it.language, it.requestedTime) }

        // Each save-complete signal starts a verification check, which feeds the activity's
        // inVerifyEmail branch.
        val isLoginObservable = saveCompletePublisher
            .switchMap { repository.checkVerification() }

        // States from all four streams reach observeStates interleaved in arrival order.
        observeStates(Observable.merge(
            saveLanguageObservable,
            zhTwObservable,
            changeLanguageObservable,
            isLoginObservable))
    }
}
