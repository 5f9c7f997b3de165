/*
 * Turns edit-profile screen input into repository calls and feeds their combined results to the
 * base MVI view model. Each public method pushes a value into a private BehaviorSubject.
 * onInitialize wires each subject to one repository method and merges all of them into a single
 * stream handed to observeStates. Text fields and toggles are debounced so bursts of input reach
 * the repository as one call, while load, refresh and whole-profile updates go through without
 * delay.
 */
package com.belvitec.donki.features.screen.profile.editprofile

import com.belvitec.domain.model.profile.UpdateProfileIntent
import com.belvitec.donki.mvi.MviViewModel
import data.EditProfileRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EditProfileViewModel :
    MviViewModel(),
    KoinComponent {
    override fun onInitialize() {
        // take(1) means only the first load trigger ever reaches loadProfile; later requestLoad
        // calls emit into the subject but are ignored here.
        val loadProfileAction = loadTrigger.take(1).switchMap {
            repository.loadProfile()
        }

        // Also limited by take(1), so only the first requestRefresh starts loadMetaData and
        // repeated refreshes do nothing.
        val metaDataAction = refreshTrigger.take(1).switchMap {
            repository.loadMetaData()
        }
        // Not debounced, so every UpdateProfileIntent goes to the repository. switchMap drops the
        // previous update's stream when a newer intent arrives.
        val updateProfileAction = updateIntent.switchMap {
            repository.updateProfile(it)
        }

        // Example: "J", "Jo" and "Joe" typed less than 200 ms apart produce one
        // updateFirstName("Joe") call after 200 ms of quiet. switchMap then discards any
        // still-running call for an older value.
        val updateFirstNameAction = firstName
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateFirstName(it)
            }

        val updateLastNameAction = lastName
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateLastName(it)
            }

        val updateMobileCodeAction = mobileCode
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateMobileCode(it)
            }

        val updateMobileNumberAction = mobileNumber
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateMobileNumber(it)
            }

        val updateDobAction = dob
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateBirthday(it)
            }

        val updateGenderAction = gender
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateGender(it)
            }

        val updateNationalityAction = nationality
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateNationality(it)
            }

        val updateAddress1Action = address1
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateAddress1(it)
            }

        val updateAddress2Action = address2
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateAddress2(it)
            }

        // The toggles map in order to subscription email, mail, device and sms, all with the same
        // debounce.
        val updateToggleOneAction = toggleOne
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateSubscriptionEmail(it)
            }

        val updateToggleTwoAction = toggleTwo
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateSubscriptionMail(it)
            }

        val updateToggleThreeAction = toggleThree
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateSubscriptionDevice(it)
            }

        val updateToggleFourAction = toggleFour
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                repository.updateSubscriptionSms(it)
            }

        // All action streams share one output. distinctUntilChanged suppresses an emission equal
        // to the one just before it, whichever source produced either.
        val actions = Observable.mergeArray(
            loadProfileAction,
            metaDataAction,

            updateProfileAction,
            updateFirstNameAction,
            updateLastNameAction,
            updateMobileCodeAction,
            updateMobileNumberAction,
            updateDobAction,
            updateGenderAction,
            updateNationalityAction,
            updateAddress1Action,
            updateAddress2Action,
            updateToggleOneAction,
            updateToggleTwoAction,
            updateToggleThreeAction,
            updateToggleFourAction
        ).distinctUntilChanged()

        // The merged stream is built once here. The subjects only reach the repository after
        // observeStates subscribes to it.
        observeStates(actions)
    }

    fun requestRefresh() {
        // A new Any() is sent each time, so the trigger carries no data. Because the subject is a
        // BehaviorSubject, a value sent before subscription is still delivered.
        refreshTrigger.onNext(Any())
    }

    fun requestLoad() {
        loadTrigger.onNext(Any())
    }

    /**
     * Toggle values are only buffered here. The repository call happens in onInitialize after the
     * debounce.
     */
    fun updateToggleOne(boolean: Boolean) {
        toggleOne.onNext(boolean)
    }

    fun updateToggleTwo(boolean: Boolean) {
        toggleTwo.onNext(boolean)
    }

    fun updateToggleThree(boolean: Boolean) {
        toggleThree.onNext(boolean)
    }

    fun updateToggleFour(boolean: Boolean) {
        toggleFour.onNext(boolean)
    }

    /**
     * Goes straight to the undebounced update stream.
     */
    fun updateProfile(updateProfileIntent: UpdateProfileIntent) {
        updateIntent.onNext(updateProfileIntent)
    }

    /**
     * Each field setter only records the latest value. Before subscription, the BehaviorSubject
     * keeps just the newest one.
     */
    fun updateFirstName(firstName: String) {
        this.firstName.onNext(firstName)
    }

    fun updateLastName(lastName: String) {
        this.lastName.onNext(lastName)
    }

    fun updateMobileCode(mobileCode: String) {
        this.mobileCode.onNext(mobileCode)
    }

    fun updateMobileNumber(mobileNumber: String) {
        this.mobileNumber.onNext(mobileNumber)
    }

    fun updateDob(dob: String) {
        this.dob.onNext(dob)
    }

    fun updateGender(gender: String) {
        this.gender.onNext(gender)
    }

    fun updateNationality(nationality: String) {
        this.nationality.onNext(nationality)
    }

    fun updateAddress1(address1: String) {
        this.address1.onNext(address1)
    }

    fun updateAddress2(address2: String) {
        this.address2.onNext(address2)
    }

    /**
     * Resolved lazily through Koin on first access, which is why the class implements
     * KoinComponent.
     */
    private val repository: EditProfileRepository by inject()

    /**
     * Subjects for the load and refresh signals, the whole-profile intent, each editable field and
     * the four toggles. Each replays its latest value to a new subscriber.
     */
    private val loadTrigger = BehaviorSubject.create<Any>()
    private val refreshTrigger = BehaviorSubject.create<Any>()
    private val updateIntent = BehaviorSubject.create<UpdateProfileIntent>()
    private val firstName = BehaviorSubject.create<String>()
    private val lastName = BehaviorSubject.create<String>()
    private val mobileCode = BehaviorSubject.create<String>()
    private val mobileNumber = BehaviorSubject.create<String>()
    private val dob = BehaviorSubject.create<String>()
    private val gender = BehaviorSubject.create<String>()
    private val nationality = BehaviorSubject.create<String>()
    private val address1 = BehaviorSubject.create<String>()
    private val address2 = BehaviorSubject.create<String>()
    private val toggleOne = BehaviorSubject.create<Boolean>()
    private val toggleTwo = BehaviorSubject.create<Boolean>()
    private val toggleThree = BehaviorSubject.create<Boolean>()
    private val toggleFour = BehaviorSubject.create<Boolean>()
}
