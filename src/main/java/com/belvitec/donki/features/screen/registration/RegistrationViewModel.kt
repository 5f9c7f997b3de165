/*
 * Collects registration form input, with one PublishSubject per field plus a submit subject and a
 * refresh subject, and forwards each value to the matching RegistrationPresenter call.
 * onInitialize builds one pipeline per subject and merges them into a single stream passed to
 * observeStates, so every presenter result reaches the same place whichever field produced it. The
 * setters only push values. Nothing happens until onInitialize has wired the subjects, and values
 * pushed before then are lost because PublishSubject keeps no history.
 */
package com.belvitec.donki.features.screen.registration

import io.reactivex.Observable
import com.belvitec.domain.model.auth.RegistrationIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.presenter.RegistrationPresenter
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class RegistrationViewModel : MviViewModel(), KoinComponent {
    // Resolved from the root Koin scope on first access
    private val repository: RegistrationPresenter by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().get(RegistrationPresenter::class, null, null)
    }
    
    /**
     * Submission intents go through the same 200 ms debounce as the fields, so two submits within
     * 200 ms of each other collapse into the later one.
     */
    private val registrationSubject = PublishSubject.create<RegistrationIntent>()
    
    /**
     * Text field values; each subject is debounced on its own, so typing in one field never delays
     * another.
     */
    private val emailSubject = PublishSubject.create<String>()
    private val passwordSubject = PublishSubject.create<String>()
    private val confirmPasswordSubject = PublishSubject.create<String>()
    private val firstNameSubject = PublishSubject.create<String>()
    private val lastNameSubject = PublishSubject.create<String>()
    private val mobileCodeSubject = PublishSubject.create<String>()
    private val mobileNumberSubject = PublishSubject.create<String>()
    
    /**
     * Checkbox states; values from newsletterOptInSubject are routed to the presenter's
     * setPdpaConsent, not to a newsletter-named method.
     */
    private val termsSubject = PublishSubject.create<Boolean>()
    private val marketingOptInSubject = PublishSubject.create<Boolean>()
    private val newsletterOptInSubject = PublishSubject.create<Boolean>()
    private val smsOptInSubject = PublishSubject.create<Boolean>()
    private val emailOptInSubject = PublishSubject.create<Boolean>()
    
    /**
     * Not debounced and not limited with take(1), so every refresh call runs validateForm again.
     */
    private val refreshSubject = PublishSubject.create<Any>()
    
    override fun onInitialize() {
        // Each pipeline emits a value only after 200 ms with no newer value on its subject, then
        // switchMap cancels the presenter stream started by any earlier value. Example:
        // setEmail("a"), setEmail("ab") and setEmail("abc") at 0, 100 and 150 ms reach the
        // presenter's setEmail once, with "abc", at 350 ms.
        val observableGroup = listOf(
                registrationSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::register),
                
                passwordSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setPassword),
                
                emailSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setEmail),
                
                confirmPasswordSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setConfirmPassword),
                
                firstNameSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setFirstName),
                
                lastNameSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setLastName),
                
                mobileCodeSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setMobileCode),
                
                mobileNumberSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setMobileNumber),
                
                termsSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setTermsAccepted),
                
                marketingOptInSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setMarketingOptIn),
                
                newsletterOptInSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setPdpaConsent),
                
                smsOptInSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setSmsOptIn),
                
                emailOptInSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setEmailOptIn),
                
                refreshSubject.switchMap { repository.validateForm() }
        )
        
        // mergeArray subscribes to all fourteen pipelines at once and interleaves their results in
        // arrival order; an error from any one of them ends the merged stream.
        val merged = Observable.mergeArray(*observableGroup.toTypedArray())
        observeStates(merged)
    }
    
    fun submitIntent(registrationIntent: RegistrationIntent) {
        registrationSubject.onNext(registrationIntent)
    }
    
    fun refresh() {
        refreshSubject.onNext(Any())
    }
    
    fun setTermsAccepted(accepted: Boolean) {
        termsSubject.onNext(accepted)
    }
    
    fun setConfirmPassword(confirmPassword: String) {
        confirmPasswordSubject.onNext(confirmPassword)
    }
    
    fun setEmail(email: String) {
        emailSubject.onNext(email)
    }
    
    fun setFirstName(firstName: String) {
        firstNameSubject.onNext(firstName)
    }
    
    fun setLastName(lastName: String) {
        lastNameSubject.onNext(lastName)
    }
    
    fun setMobileCode(mobileCode: String) {
        mobileCodeSubject.onNext(mobileCode)
    }
    
    /**
     * Expression body returning onNext's Unit; it behaves the same as the block-bodied setters.
     */
    fun setMobileNumber(mobileNumber: String) = mobileNumberSubject.onNext(mobileNumber)
    
    fun setPassword(password: String) {
        passwordSubject.onNext(password)
    }
    
    fun setMarketingOptIn(optIn: Boolean) {
        marketingOptInSubject.onNext(optIn)
    }
    
    fun setNewsletterOptIn(optIn: Boolean) {
        newsletterOptInSubject.onNext(optIn)
    }
    
    fun setSmsOptIn(optIn: Boolean) {
        smsOptInSubject.onNext(optIn)
    }
    
    fun setEmailOptIn(optIn: Boolean) {
        emailOptInSubject.onNext(optIn)
    }
}
