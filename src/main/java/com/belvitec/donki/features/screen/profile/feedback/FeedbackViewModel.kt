/*
 * Turns feedback form input into one stream of states for the MVI base class. Each setter pushes
 * its value into its own PublishSubject. onInitialize merges all the subjects, maps each value to
 * a presenter call, and hands the merged result to observeStates. Field values are debounced
 * before they reach the presenter, while submit taps and feedback intents pass straight through. A
 * PublishSubject keeps no value, so anything set before onInitialize subscribes is lost.
 */
package com.belvitec.donki.features.screen.profile.feedback

import app.presenter.FeedbackPresenter
import com.belvitec.domain.model.profile.FeedbackIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class FeedbackViewModel : MviViewModel(), KoinComponent {

    private val feedbackUseCase: FeedbackPresenter by inject()

    // Publish Subjects
    private val submitSubject = PublishSubject.create<Any>()

    /**
     * Full feedback intents go to submitFeedback with no debounce, so each send reaches the
     * presenter at once.
     */
    private val intentSubject = PublishSubject.create<FeedbackIntent>()
    fun setFeedbackIntent(feedbackIntent: FeedbackIntent) {
        intentSubject.onNext(feedbackIntent)
    }
    private val commentSubject = PublishSubject.create<String>()
    fun setComment(comment: String) {
        commentSubject.onNext(comment)
    }
    private val ratingSubject = PublishSubject.create<Int>()
    fun setRating(rating: Int) {
        ratingSubject.onNext(rating)
    }
    private val emailSubject = PublishSubject.create<String>()
    fun setEmail(email: String) {
        emailSubject.onNext(email)
    }
    private val subjectIdSubject = PublishSubject.create<String>()
    fun setFeedbackSubjectId(feedbackSubjectId: String) {
        subjectIdSubject.onNext(feedbackSubjectId)
    }
    private val firstNameSubject = PublishSubject.create<String>()
    fun setFirstName(firstName: String) {
        firstNameSubject.onNext(firstName)
    }
    private val lastNameSubject = PublishSubject.create<String>()
    fun setLastName(lastName: String) {
        lastNameSubject.onNext(lastName)
    }
    private val outletSubject = PublishSubject.create<String>()
    fun setOutletId(outletId: String) {
        outletSubject.onNext(outletId)
    }

    /**
     * Emits a new object each time, so every tap is a separate event. switchMap then cancels a
     * load that has not finished when a newer tap arrives.
     */
    fun submit() {
        submitSubject.onNext(Any())
    }

    override fun onInitialize() {
        // Each field stream waits for 200 ms of quiet and then passes on only the latest value:
        // typing a, ab and abc within that window checks only abc. switchMap disposes the
        // presenter call for an older value when a newer one arrives. distinctUntilChanged drops
        // any state that equals the one just emitted.
        observeStates(
            // transforms
            Observable.mergeArray(

                submitSubject.switchMap(::onSubmitRequested),

                intentSubject.switchMap(::sendFeedback),

                emailSubject.debounce(200, TimeUnit.MILLISECONDS).switchMap(::checkEmail),

                firstNameSubject.debounce(200, TimeUnit.MILLISECONDS).switchMap(::checkFirstName),

                lastNameSubject.debounce(200, TimeUnit.MILLISECONDS).switchMap(::checkLastName),

                commentSubject.debounce(200, TimeUnit.MILLISECONDS).switchMap(::checkComment),

                ratingSubject.debounce(200, TimeUnit.MILLISECONDS).switchMap(::checkRating),

                outletSubject.debounce(200, TimeUnit.MILLISECONDS).switchMap(::checkOutlet),

                subjectIdSubject.debounce(200, TimeUnit.MILLISECONDS).switchMap(::checkSubjectId)
            ).distinctUntilChanged()
        )
    }

    // transforms
    private fun onSubmitRequested(it: Any): ObservableSource<*> {
        // The tap value carries no data. A submit request only triggers loadMetaData, and the
        // feedback itself is sent through setFeedbackIntent.
        return feedbackUseCase.loadMetaData()
    }

    private fun checkEmail(it: String): ObservableSource<*> {
        return feedbackUseCase.setEmail(it)
    }

    private fun checkFirstName(it: String): ObservableSource<*> {
        return feedbackUseCase.setFirstName(it)
    }

    private fun checkLastName(it: String): ObservableSource<*> {
        return feedbackUseCase.setLastName(it)
    }

    private fun checkRating(it: Int): ObservableSource<*> {
        return feedbackUseCase.setCountryId(it)
    }

    private fun checkComment(it: String): ObservableSource<*> {
        return feedbackUseCase.setComment(it)
    }

    private fun checkOutlet(it: String): ObservableSource<*> {
        return feedbackUseCase.setOutletId(it)
    }

    private fun checkSubjectId(it: String): ObservableSource<*> {
        return feedbackUseCase.setFeedbackSubjectId(it)
    }

    private fun sendFeedback(it: FeedbackIntent): ObservableSource<*> {
        return feedbackUseCase.submitFeedback(it)
    }
}
