/*
 * Turns AuthApi and ProfileApi calls into ProfileViewState, ReferViewState and SettingsViewState
 * streams, subscribed on the background scheduler and delivered on the main one. Most streams
 * prepend a loading state, but setLanguageType and changeLanguage emit only the mapped result.
 * Private extension functions map each result to a state, and result objects that fail become a
 * showError Throwable. Only loadProfile and updatePushId catch errors, each with onErrorReturn.
 */
package app.presenter

import app.api.AuthApi
import app.api.ProfileApi
import app.profile.viewstate.ProfileViewState
import app.profile.viewstate.ReferViewState
import app.profile.viewstate.SettingsViewState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.domain.model.profile.ChangeLanguageResult
import com.belvitec.domain.model.profile.ProfileResult
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable

/**
 * Holds no mutable state; each method either builds a new stream or reads a repository directly.
 */
class ProfilePresenter(
    private val authRepository: AuthApi,
    private val profileRepository: ProfileApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread, backgroundThread) {

    fun loadLanguage(): Observable<SettingsViewState> {
        return profileRepository.fetchAvatar()
            .map { avatarLanguageType: Int ->
                when (avatarLanguageType) {
                    // A value equal to LanguageType.UNSELECTED.value only clears loading. Any
                    // other Int is passed on as language, with no range check.
                    LanguageType.UNSELECTED.value -> SettingsViewState(showLoading = false)
                    else -> SettingsViewState(
                        language = avatarLanguageType
                    )
                }
            }
            .startWith(
                SettingsViewState(showLoading = true)
            )
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())

    }

    /**
     * onErrorReturn comes after startWith, so a failure yields loading, then one error state, and
     * the stream then completes. Unlike AuthVerifyPresenter, no state with the error cleared
     * follows.
     */
    fun loadProfile(): Observable<ReferViewState> {
        return profileRepository.fetchPreferences()
            .map { result -> result.toProfileState() }
            .startWith(ReferViewState(showLoading = true))
            .onErrorReturn { e -> e.toProfileErrorState() }
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    fun loadPushSettings(): Observable<SettingsViewState> {
        return profileRepository.fetchSettings()
            .map { result -> result.toUpdatingState() }
            .startWith(SettingsViewState(showLoading = true))
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    /**
     * Reads the repository's userProfile synchronously, with no stream and no scheduler switch.
     */
    fun getCurrentUser(): User = profileRepository.userProfile

    /**
     * Sends pushId through verifyCode and copies its Boolean into isLogoutSuccess, whether true or
     * false. A thrown error becomes a showError state.
     */
    fun updatePushId(pushId: String): Observable<ProfileViewState> {
        return authRepository.verifyCode(pushId)
            .map { result -> result.toPushIdState() }
            .startWith(ProfileViewState(showLoading = true))
            .onErrorReturn { e -> e.toPushIdErrorState() }
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    /**
     * No loading state is prepended and errors are not caught, so the view receives a single
     * mapped state or the error itself.
     */
    fun setLanguageType(languageIndex: Int): Observable<SettingsViewState> {
        return profileRepository.updateLanguage(languageIndex)
            .map { result -> result.toSwitchState() }
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    /**
     * Works like setLanguageType but emits a loading state first. true sets
     * savePushNotificationSuccess, and false only clears loading.
     */
    fun setNotificationEnabled(isEnabled: Boolean): Observable<SettingsViewState> {
        return profileRepository.setNotifications(isEnabled)
            .map { result -> result.toNotificationState() }
            .startWith(SettingsViewState(showLoading = true))
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    /**
     * requestTime is passed unchanged in ChangeLanguageIntent together with the index. As with
     * setLanguageType, no loading state comes first.
     */
    fun changeLanguage(languageIndex: Int, requestTime: String): Observable<SettingsViewState> {
        return profileRepository.changeLanguage(ChangeLanguageIntent(languageIndex, requestTime))
            .map { result -> result.toChangeLanguageState() }
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())

    }

    /**
     * Both branches read getMetaData and termsVersion each time the session check emits, so
     * metaData and currentCountry are filled whether or not the user is signed in. Only userData
     * and the explicit showLoading = false differ between them.
     */
    fun loadAuthStatus(): Observable<ProfileViewState> {
        return authRepository.checkSession()
            .map { isSignedIn ->
                when (isSignedIn) {
                    true -> ProfileViewState(
                        userData = authRepository.currentUser,
                        metaData = profileRepository.getMetaData(),
                        currentCountry = profileRepository.termsVersion
                    )
                    false -> ProfileViewState(
                        showLoading = false,
                        userData = null,
                        metaData = profileRepository.getMetaData(),
                        currentCountry = profileRepository.termsVersion
                    )
                }
            }
            .startWith(ProfileViewState(showLoading = true))
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    private fun ChangeLanguageResult.toChangeLanguageState(): SettingsViewState {
        // isSuccess alone decides the outcome. errorMessage is used only on failure, where a null
        // message falls back to the localized text and changeLanguageApiFail is set to true.
        return if (isSuccess) {
            SettingsViewState(
                showLoading = false,
                changeLanguageApiSuccess = isSuccess
            )
        } else {
            SettingsViewState(
                showLoading = false,
                showError = Throwable(
                    errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                ),
                changeLanguageApiFail = true
            )
        }
    }

    /**
     * true records saveLanguageSuccess, and false only clears loading without showing an error.
     */
    private fun Boolean.toSwitchState(): SettingsViewState {
        return if (this) {
            SettingsViewState(
                saveLanguageSuccess = this
            )
        } else {
            SettingsViewState(
                showLoading = false
            )
        }
    }

    private fun Boolean.toNotificationState(): SettingsViewState {
        return if (this) {
            SettingsViewState(
                savePushNotificationSuccess = this
            )
        } else {
            SettingsViewState(
                showLoading = false
            )
        }
    }

    private fun Boolean.toPushIdState(): ProfileViewState {
        return ProfileViewState(isLogoutSuccess = this)
    }

    private fun Throwable.toPushIdErrorState(): ProfileViewState {
        return ProfileViewState(showError = this)
    }

    private fun ProfileResult.toProfileState(): ReferViewState {
        // Success needs a null or empty errorMessage and a non-null profile. For example, a null
        // message with a null profile yields an error carrying the localized fallback text.
        return if (errorMessage.isNullOrEmpty() && profile != null) {
            ReferViewState(
                getProfile = profile
            )
        } else {
            ReferViewState(
                showError = Throwable(
                    errorMessage ?: languageUtils.currentLanguageContent.errorSomethingWrong
                )
            )
        }
    }

    private fun Throwable.toProfileErrorState(): ReferViewState {
        return ReferViewState(
            showError = this
        )
    }

    /**
     * false leaves pushNotificationEnabled at the state's default and only clears loading.
     */
    private fun Boolean.toUpdatingState(): SettingsViewState {
        return if (this) {
            SettingsViewState(
                pushNotificationEnabled = this)
        } else {
            SettingsViewState(showLoading = false)
        }
    }

}
