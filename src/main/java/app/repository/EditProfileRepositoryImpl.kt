/*
 * Implements ProfileApi on top of a remote profile service, a cached user status and local
 * preferences. Profile reads, profile updates and language changes call editProfileService with
 * the cached access token. Each response becomes a result object that holds either data or an
 * error message. Exceptions raised along the way are mapped by ErrorMapper into an error emission.
 * A successful reply also writes back into the cache: a new bearer token after a language change,
 * and the name and email after a profile read or update. Local settings go straight to the
 * preference manager, and several of those Observables capture their value when the method is
 * called, not when it is subscribed.
 */
package app.repository

import io.reactivex.Observable
import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.api.ProfileApi
import app.error.ErrorMapper
import app.mapper.ProfileMapper
import app.datasource.PreferenceManager
import app.network.services.EditProfileService
import app.session.UserStatusStore
import app.utils.DateFormatter
import com.belvitec.data.delegate.model.request.ChangeLanguageRequest
import com.belvitec.data.delegate.model.request.UpdateProfileRequest
import com.belvitec.data.delegate.model.response.profile.changelanguage.ChangeLanguageResponse
import com.belvitec.data.delegate.model.response.profile.editprofile.GetProfileResponse
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.auth.UserStatus
import com.belvitec.domain.model.profile.ChangeLanguageIntent
import com.belvitec.domain.model.profile.ChangeLanguageResult
import com.belvitec.domain.model.profile.ProfileResult
import com.belvitec.domain.model.profile.UpdateProfileIntent
import com.belvitec.domain.model.profile.editprofile.GenderType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.model.profile.editprofile.Profile
import com.belvitec.domain.utils.MembershipCountryUtils
import retrofit2.Response
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets

/**
 * The class keeps no state of its own, so every call re-reads the user status store and sees the
 * latest token and member id.
 */
class EditProfileRepositoryImpl(
    private val context: Context,
    private val editProfileMapper: ProfileMapper,
    private val editProfileService: EditProfileService,
    private val userStatusCache: UserStatusStore,
    private val preferenceManager: PreferenceManager,
    private val dateUtils: DateFormatter,
    private val membershipCountryUtils: MembershipCountryUtils
) : ProfileApi {

    @SuppressLint("HardwareIds")
    private fun getDeviceId(): String {
        // Read again on every call; only updateProfile sends it.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getAccessToken(): String {
        // With no cached user the request goes out with an empty token rather than failing
        // locally.
        return userStatusCache.getStatus().user?.accessToken ?: ""
    }

    private fun getMemberId(): String {
        // With no cached user this returns the literal "1", which getProfile and updateProfile
        // then send as the member id.
        return userStatusCache.getStatus().user?.memberId ?: "1"
    }

    override fun getUserProfile(): User? {
        return userStatusCache.getStatus().user
    }

    override fun fetchProfileDetails(): Observable<MetaData> {
        // fromCallable defers the read to subscription, and a missing value becomes an onError
        // with message "No meta data" instead of a null emission.
        return Observable.fromCallable {
            preferenceManager.getMetaData() ?: throw Throwable("No meta data")
        }
    }

    override fun fetchSettings(): Observable<Boolean> {
        // The notification flag is read when this method is called, so a later subscription emits
        // that earlier value.
        return Observable.just(preferenceManager.getNotifications())
    }

    override fun updateLanguage(i: Int): Observable<Boolean> {
        // The preference is written at call time, before anyone subscribes, and the emitted true
        // carries no outcome.
        preferenceManager.setLanguage(i)
        return Observable.just(true)
    }

    override fun setNotifications(z: Boolean): Observable<Boolean> {
        preferenceManager.setNotifications(z)
        return Observable.just(true)
    }

    override fun fetchAvatar(): Observable<Int> {
        // Emits the stored language id, read at call time.
        return Observable.just(preferenceManager.getLanguageId())
    }

    override fun changeLanguage(changeLanguageIntent: ChangeLanguageIntent): Observable<ChangeLanguageResult> {

        val token = getAccessToken()
        val time = changeLanguageIntent.requestedTime
        val language = changeLanguageIntent.language
        // The signed text is the requested time and the language joined by a pipe, e.g. time 1000
        // and language en give "1000|en"; if hashing fails, sha256Hex returns an empty signature.
        val signature = sha256Hex("${changeLanguageIntent.requestedTime}|${changeLanguageIntent.language}")
        val request = ChangeLanguageRequest(
            language = language,
            requsetedTime = time,
            signature = signature
        )

        return editProfileService.changeLanguage(
            token,request
        )
            .flatMap { response: Response<ChangeLanguageResponse> ->
                val headerError = if (!response.isSuccessful) {
                    "Fail to change language!"
                } else null

                val body = response.body()
                // A body-level error needs a body with a nonzero code or an empty token; with HTTP
                // 200, code 0 and token "abc" both errors stay null.
                val resultError =
                    if (body != null && (body.responseCode != 0 || body.responseToken.isNullOrEmpty()))
                        "Something went wrong. Please try again."
                    else null

                // An HTTP failure message wins over the body-level message when both apply.
                val dtoError = headerError ?: resultError

                // A missing body is neither a success nor an error
                val success = dtoError == null && body != null

                val result = ChangeLanguageResult(
                    success, dtoError
                )

                if (success) {
                    // On success the stored token becomes "Bearer abc" for token "abc", and later
                    // calls send that whole string; with no cached user, copy yields null and a
                    // status with a null user is stored.
                    val user = userStatusCache.getStatus().user?.copy(
                        accessToken = "Bearer ${body?.responseToken}"
                    )
                    userStatusCache.update(UserStatus(user))
                }

                Observable.just(result)
            }
            .onErrorResumeNext { error: Throwable ->
                Observable.error(ErrorMapper.map(error))
            }
    }

    override fun fetchPreferences(): Observable<ProfileResult> {
        return editProfileService.getProfile(getAccessToken(), getMemberId())
            .flatMap { response: Response<GetProfileResponse> ->
                val headerError = if (!response.isSuccessful) {
                    "Fail to get Profile!"
                } else null

                val body = response.body()
                val resultError =
                    if (body != null && (body.responseCode != 0 || body.responsedata == null))
                        // The server's own message is used, so it can be null even though the call
                        // failed.
                        body.responseMessage
                    else null

                val dtoError = headerError ?: resultError

                // A profile needs HTTP success, a body, code 0 and non-null data; e.g. HTTP 200
                // with code 3 and message "Expired" gives a null profile and error "Expired".
                val profile: Profile? =
                    if (response.isSuccessful && body != null && body.responseCode == 0)
                        body.responsedata?.let(editProfileMapper::toProfile)
                    else null

                if (profile != null) {
                    // The cache only changes when a profile was mapped, so failed reads leave the
                    // stored name and email untouched.
                    userStatusCache.updateName(
                        profile.memberFirstName,
                        profile.memberLastName,
                        profile.memberEmail
                    )
                }

                val result = ProfileResult(profile, dtoError)

                Observable.just(result)
            }
            .onErrorResumeNext { error: Throwable ->
                Observable.error(ErrorMapper.map(error))
            }
    }

    override fun getTermsVersion(): Int {
        // Uses the cached user's country id, falls back to the SINGAPORE value when that user has
        // none, and asks membershipCountryUtils only when no user is cached.
        return if (userStatusCache.getStatus().user != null)
            userStatusCache.getStatus().user?.countryIdValue
                ?: MembershipCountryType.SINGAPORE.value
        else
            membershipCountryUtils.getCurrentCountry()
    }

    override fun getMetaData(): MetaData? {
        // Returns null instead of throwing, unlike fetchProfileDetails.
        return preferenceManager.getMetaData() ?: null
    }

    override fun updateProfile(updateProfileIntent: UpdateProfileIntent): Observable<ProfileResult> {
        // The birthday is formatted inside fromCallable, so a formatter exception becomes an
        // onError and goes through ErrorMapper at the end of the chain.
        return Observable.fromCallable {
            dateUtils.toServerDate(updateProfileIntent.memberBirthday)
        }
            .flatMap { formattedBirthday ->
                val token = getAccessToken()
                // The token, device id and member id are read when this flatMap runs, after
                // subscription, not when updateProfile is called.
                val deviceId = getDeviceId()

                val request = UpdateProfileRequest(
                    member_id = getMemberId(),
                    member_first_name = updateProfileIntent.memberFirstName,
                    member_last_name = updateProfileIntent.memberLastName,
                    member_mobile_code = updateProfileIntent.memberMobileCode,
                    member_mobile = updateProfileIntent.memberMobile,
                    member_birthday = formattedBirthday,
                    member_gender = genderToString(updateProfileIntent.memberGenderType),
                    member_nationality_id = updateProfileIntent.memberNationalityId,
                    member_address_1 = updateProfileIntent.memberAddress1,
                    member_address_2 = updateProfileIntent.memberAddress2,
                    member_subscription_email = updateProfileIntent.memberSubscriptionEmail,
                    member_subscription_sms = updateProfileIntent.memberSubscriptionSms,
                    member_subscription_device = updateProfileIntent.memberSubscriptionDevice,
                    member_subscription_mail = updateProfileIntent.memberSubscriptionMail
                )

                // The reply is handled by the same rules as fetchPreferences: an HTTP failure
                // message takes precedence over the server message, and a profile exists only for
                // code 0 with data.
                editProfileService.updateProfile(token, deviceId, request)
            }
            .flatMap { response: Response<GetProfileResponse> ->
                val headerError = if (!response.isSuccessful) {
                    "Fail to update Profile!"
                } else null

                val body = response.body()
                val resultError =
                    if (body != null && (body.responseCode != 0 || body.responsedata == null))
                        body.responseMessage
                    else null

                val dtoError = headerError ?: resultError

                val profile: Profile? =
                    if (response.isSuccessful && body != null && body.responseCode == 0)
                        body.responsedata?.let(editProfileMapper::toProfile)
                    else null

                if (profile != null) {
                    // A successful update refreshes the cached name and email from the returned
                    // profile, not from the submitted intent.
                    userStatusCache.updateName(
                        profile.memberFirstName,
                        profile.memberLastName,
                        profile.memberEmail
                    )
                }

                val result = ProfileResult(profile, dtoError)

                Observable.just(result)
            }
            .onErrorResumeNext { error: Throwable ->
                Observable.error(ErrorMapper.map(error))
            }
    }

    private fun genderToString(i: Int): String {
        // Any value other than the MALE or FEMALE type, including unexpected ints, is sent as
        // "undefined".
        return when (i) {
            GenderType.MALE.type -> "male"
            GenderType.FEMALE.type -> "female"
            else -> "undefined"
        }
    }

    // SHA-256 of the input as lowercase hex; empty string on any failure
    private fun sha256Hex(s: String): String {
        return try {
            val digest = try {
                // A missing algorithm is logged and turned into null here.
                MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }
            // When getInstance failed, the !! throws and the outer catch turns that into the empty
            // result.
            digest!!.reset()
            digest.digest(s.toByteArray(Charsets.UTF_8)).toHex()
        } catch (e: Exception) { "" }
    }

    private fun ByteArray.toHex(): String {
        // Each byte takes two characters, so a 32-byte digest gives 64 hex characters.
        val sb = StringBuilder(size * 2)
        // For %02x the formatter treats a negative Byte as unsigned, so byte -1 gives "ff" and
        // byte 10 gives "0a".
        for (b in this) sb.append(String.format("%02x", b))
        return sb.toString()
    }
}
