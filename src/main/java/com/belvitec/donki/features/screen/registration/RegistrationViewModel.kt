package com.belvitec.donki.features.screen.registration

import E5.l_2
import com.belvitec.domain.model.auth.RegistrationIntent
import com.belvitec.donki.mvi.MviViewModel
import io.reactivex.subjects.b_2
import java.util.concurrent.TimeUnit
import app.presenter.RegistrationPresenter
import y6.a_2

class RegistrationViewModel : MviViewModel(), a_2 {
    // Resolved from the root Koin scope on first access
    private val repository: RegistrationPresenter by lazy(J6.b_2.b()) {
        a().d().b().b(RegistrationPresenter::class, null, null)
    }
    
    private val registrationSubject = b_2.i<RegistrationIntent>()
    
    private val emailSubject = b_2.i<String>()
    private val passwordSubject = b_2.i<String>()
    private val confirmPasswordSubject = b_2.i<String>()
    private val firstNameSubject = b_2.i<String>()
    private val lastNameSubject = b_2.i<String>()
    private val mobileCodeSubject = b_2.i<String>()
    private val mobileNumberSubject = b_2.i<String>()
    
    private val termsSubject = b_2.i<Boolean>()
    private val marketingOptInSubject = b_2.i<Boolean>()
    private val newsletterOptInSubject = b_2.i<Boolean>()
    private val smsOptInSubject = b_2.i<Boolean>()
    private val emailOptInSubject = b_2.i<Boolean>()
    
    private val refreshSubject = b_2.i<Any>()
    
    override fun onInitialize() {
        // Each input has its own stream, so a quiet period on one field never delays or drops
        // values from another. debounce passes on only the last value after 200 ms without a new
        // one: typing "a", "ab", "abc" quickly sends just "abc". switchMap then drops the pending
        // result for an older value. Submit is debounced too, so two submits within 200 ms send
        // only the second.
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
                        .switchMap(repository::setNewsletterOptIn),
                
                smsOptInSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setSmsOptIn),
                
                emailOptInSubject
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .switchMap(repository::setEmailOptIn),
                
                refreshSubject.switchMap { repository.validateForm() }
        )
        
        // Adding a field stream means adding it to the list above; the list is spread with * into
        // the array argument.
        val merged = l_2.mergeArray(*observableGroup.toTypedArray())
        observeStates(merged)
    }
    
    fun submitIntent(registrationIntent: RegistrationIntent) {
        registrationSubject.onNext(registrationIntent)
    }
    
    fun refresh() {
        refreshSubject.onNext(Any())
    }
    
    /**
     * The setters return no result; any state they cause reaches observers only through
     * observeStates, no sooner than 200 ms after the last call.
     */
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
