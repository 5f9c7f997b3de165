/*
 * Backs a profile edit form with one mutable Profile that every field setter changes in place and
 * then emits in a ProfileState. The setters for first name, last name, mobile code and mobile
 * number also copy their value into their own fields, and hasEnoughData reads only those fields to
 * set profileChanged. loadProfile replaces the held Profile from the server. updateProfile submits
 * an intent built by the caller rather than the held Profile. Every stream is subscribed on the
 * background scheduler and observed on the main scheduler.
 */
package app.presenter

import io.reactivex.Observable
import app.api.ProfileApi
import app.profile.viewstate.ProfileState
import com.belvitec.domain.model.profile.UpdateProfileIntent
import com.belvitec.domain.model.profile.editprofile.Profile
import com.belvitec.domain.utils.LanguageUtils
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler

class EditProfileViewModel(
        private val editProfileRepository: ProfileApi,
        private val languageUtils: LanguageUtils,
        mainThread: MainScheduler,
        backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {
    /**
     * These four are set only by their setters, never by loadProfile. After a load, profileChanged
     * therefore stays false until all four have been set again with non-empty text.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    private var mobileCode: String? = null
    private var mobileNumber: String? = null
    /**
     * The subscription flags are written by their setters and copied straight into the profile;
     * nothing else reads them.
     */
    private var subscriptionEmail: Boolean = false
    private var subscriptionMail: Boolean = false
    private var subscriptionDevice: Boolean = false
    private var subscriptionSms: Boolean = false
    /**
     * Starts as Profile() and is mutated in place by the setters; loadProfile swaps in the loaded
     * instance.
     */
    private var profile: Profile = Profile()

    /**
     * Each setter follows the same steps: write one field of the held profile, then emit one state
     * with that profile and the current hasEnoughData result. Observable.just builds the state at
     * call time on the caller's thread, so the schedulers only move its delivery.
     */
    fun updateAddress1(address1: String): Observable<ProfileState> {
        profile.memberAddress1 = address1
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateAddress2(address2: String): Observable<ProfileState> {
        profile.memberAddress2 = address2
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateBirthday(dob: String): Observable<ProfileState> {
        profile.memberBirthday = dob
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    /**
     * Also recorded in firstName so hasEnoughData can see it; the last name and mobile setters do
     * the same with their own fields.
     */
    fun updateFirstName(firstName: String): Observable<ProfileState> {
        this.firstName = firstName
        profile.memberFirstName = firstName
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateGender(gender: String): Observable<ProfileState> {
        profile.memberGender = gender
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateLastName(lastName: String): Observable<ProfileState> {
        this.lastName = lastName
        profile.memberLastName = lastName
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateMobileCode(mobileCode: String): Observable<ProfileState> {
        this.mobileCode = mobileCode
        profile.memberMobileCode = mobileCode

        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateMobileNumber(mobileNumber: String): Observable<ProfileState> {
        this.mobileNumber = mobileNumber
        profile.memberMobile = mobileNumber
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateNationality(nationality: String): Observable<ProfileState> {
        profile.memberNationality = nationality
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    /**
     * Emits loading with the current profile first. Success needs no error message and a non-null
     * returned profile, and emits only profileUpdated = true, leaving the held profile unchanged.
     * An upstream error becomes a single state with that error and the current profile, and the
     * stream then completes.
     */
    fun updateProfile(updateProfileIntent: UpdateProfileIntent): Observable<ProfileState> {
        return editProfileRepository.updateProfile(updateProfileIntent).map { result ->
            when {
                result.errorMessage.isNullOrEmpty() && result.profile != null -> ProfileState(profileUpdated = true)
                else -> ProfileState(errorMessage = Throwable(result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong))
            }
        }.startWith(ProfileState(isLoading = true, profile = profile))
                .onErrorReturn { e ->
                    ProfileState(errorMessage = e, profile = profile)
                }
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    /**
     * True only when all four recorded fields are non-null and non-empty. For example, first name,
     * last name and mobile code set but mobile number never set gives false. Address, birthday,
     * gender, nationality and the subscriptions never affect it.
     */
    private fun hasEnoughData(): Boolean = !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() && !mobileCode.isNullOrEmpty() && !mobileNumber.isNullOrEmpty()

    /**
     * Same pattern as the text setters: the flag is stored in subscriptionEmail, then copied to
     * the profile.
     */
    fun updateSubscriptionEmail(it: Boolean): Observable<ProfileState> {
        subscriptionEmail = it
        profile.memberSubscriptionEmail = subscriptionEmail
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateSubscriptionMail(it: Boolean): Observable<ProfileState> {
        subscriptionMail = it
        profile.memberSubscriptionMail = subscriptionMail
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateSubscriptionDevice(it: Boolean): Observable<ProfileState> {
        subscriptionDevice = it
        profile.memberSubscriptionDevice = subscriptionDevice
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun updateSubscriptionSms(it: Boolean): Observable<ProfileState> {
        subscriptionSms = it
        profile.memberSubscriptionSms = subscriptionSms
        return Observable.just(ProfileState(profile = profile, profileChanged = hasEnoughData()))
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    /**
     * Wraps whatever fetchProfileDetails emits as metaData with no check of its content. Only a
     * thrown error becomes an error state, and unlike updateProfile, that state carries no
     * profile.
     */
    fun loadMetaData(): Observable<ProfileState> {
        return editProfileRepository.fetchProfileDetails().map { metaData -> ProfileState(metaData = metaData) }
                .startWith(ProfileState(isLoading = true))
                .onErrorReturn { e ->
                    ProfileState(errorMessage = e)
                }
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun loadProfile(): Observable<ProfileState> {
        return editProfileRepository.fetchPreferences().map { result ->
            when {
                result.errorMessage.isNullOrEmpty() && result.profile != null -> {
                    // The swap happens inside map, on the thread that delivers the result, before
                    // the state reaches the main scheduler. Setter calls made while loading edit
                    // the old instance, so those edits are not in the loaded profile.
                    profile = result.profile
                    ProfileState(profile = result.profile)
                }
                else -> ProfileState(errorMessage = Throwable(result.errorMessage
                        ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong))
            }
        }.startWith(ProfileState(isLoading = true))
                .onErrorReturn { e ->
                    ProfileState(errorMessage = e)
                }
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

}
