/*
 * Implements the auth API contract by calling AuthService, whose calls return RxJava Observables
 * of Retrofit Responses, and turning each Response into a domain result object. Most requests
 * carry the token from getAccessToken, which uses the stored user's token or else a guest token
 * built from the stored language and country ids. Login and registration write the user into
 * userStatusCache and the email into preferences, while logout and member deletion clear
 * userStatusCache and homeMemberStatusCache; isLoggedIn2 and getMemberId read whatever the last of
 * these left. Thrown errors go through ErrorMapper into Observable.error, while HTTP failures and
 * nonzero responseCode values become result objects carrying a message.
 */
package app.repository

import io.reactivex.Observable
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import app.api.AuthApi
import app.error.ErrorMapper
import app.mapper.AuthDataMapper
import app.mapper.LanguageContentMapper
import app.datasource.PreferenceManager
import app.network.services.AuthService
import com.belvitec.donki.R.string as StringRes
import app.session.HomeMemberStatusStore
import app.session.UserStatusStore
import app.utils.DateFormatter
import app.utils.LogcatFile
import app.utils.RawResourceReader
import com.belvitec.data.delegate.model.request.CheckAccountRequest
import com.belvitec.data.delegate.model.request.ForgotPasswordRequest
import com.belvitec.data.delegate.model.request.LogoutRequest
import com.belvitec.data.delegate.model.request.MemberDeleteRequest
import com.belvitec.data.delegate.model.request.QrVerifyRequest
import com.belvitec.data.delegate.model.request.RegistrationRequest
import com.belvitec.data.delegate.model.request.UpdateBirthdayRequest
import com.belvitec.data.delegate.model.request.UpdateTokenRequest
import com.belvitec.data.delegate.model.response.auth.CheckAccountResponse
import com.belvitec.data.delegate.model.response.auth.ForgotPasswordResponse
import com.belvitec.data.delegate.model.response.auth.GetDataResponse
import com.belvitec.data.delegate.model.response.auth.LanguageVersionResponse
import com.belvitec.data.delegate.model.response.auth.LoginResponse
import com.belvitec.data.delegate.model.response.auth.MemberDeleteResponse
import com.belvitec.data.delegate.model.response.auth.QrVerifyResponse
import com.belvitec.data.delegate.model.response.auth.RegistrationResponse
import com.belvitec.data.delegate.model.response.auth.ResendEmailResponse
import com.belvitec.data.delegate.model.response.auth.UpdateBirthdayResponse
import com.belvitec.data.delegate.model.response.profile.LogoutResponse
import com.belvitec.data.delegate.model.response.profile.editprofile.LanguageResponse
import com.belvitec.domain.model.auth.CheckAccountResult
import com.belvitec.domain.model.auth.CheckLanguageVersionResult
import com.belvitec.domain.model.auth.ForgotPasswordResult
import com.belvitec.domain.model.auth.GetDataResult
import com.belvitec.domain.model.auth.GetRegisterResult
import com.belvitec.domain.model.auth.GetUserLoginResult
import com.belvitec.domain.model.auth.IsVerifyResult
import com.belvitec.domain.model.auth.MemberDeleteResult
import com.belvitec.domain.model.auth.QrVerifyResult
import com.belvitec.domain.model.auth.RegistrationIntent
import com.belvitec.domain.model.auth.ResendEmailResult
import com.belvitec.domain.model.auth.ResendEmailSetPwdResult
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.auth.UserStatus
import com.belvitec.domain.model.profile.editprofile.LanguageContents
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.GuestTokenUtils
import com.belvitec.domain.utils.LanguageUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import retrofit2.Response
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Two stores hold login state: preferenceManager persists the user, email, language and
 * remember-me flag, and userStatusCache holds the in-memory user status that most logged-in checks
 * read.
 */
class AuthRepositoryImpl(
    private val context: Context,
    private val userMapper: AuthDataMapper,
    private val authService: AuthService,
    private val preferenceManager: PreferenceManager,
    private val userStatusCache: UserStatusStore,
    private val homeMemberStatusCache: HomeMemberStatusStore,
    private val dateUtils: DateFormatter,
    private val languageUtils: LanguageUtils,
    private val languageMapper: LanguageContentMapper,
    private val firebaseAnalytics: FirebaseAnalytics
) : AuthApi {

    /**
     * Records onboarding steps in a log file; only the registration paths write to it, each time
     * alongside a Firebase event of the same text.
     */
    private val journeyLogger = LogcatFile(context)

    /**
     * Checks only the in-memory cache, so it reads false after any cache clear even if preferences
     * still hold a user.
     */
    private fun isLoggedIn2(): Boolean = userStatusCache.status.user != null
    /**
     * The device's ANDROID_ID is passed to register and updateBirthday.
     */
    private fun getAndroidId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    /**
     * The token comes from the user saved in preferences, not from the cache. With no saved user,
     * the guest token is built from the stored language id, or UNSELECTED, and the stored
     * membership country id, or SINGAPORE.
     */
    private fun getAccessToken(): String {
        val user = preferenceManager.getUser()
        return user?.accessToken ?: GuestTokenUtils.generateGuestToken(
            preferenceManager.getLanguageId() ?: LanguageType.UNSELECTED.value,
            preferenceManager.getMembershipCountryId() ?: MembershipCountryType.SINGAPORE.value
        )
    }
    /**
     * Yields an empty string when no user is cached, and that value is sent as-is in the logout,
     * token-update and birthday requests.
     */
    private fun getMemberId(): String {
        val user = userStatusCache.status.user
        return user?.memberId ?: ""
    }
    /**
     * Both flags are read before the response is inspected, so every branch reports the same login
     * and remember-me state; the remember-me flag goes into isFirstLaunch.
     */
    private fun getDataResult(response: Response<GetDataResponse>): Observable<GetDataResult> {
        val isLoggedIn = isLoggedIn2()
        val rememberMe = preferenceManager.isRememberMe()
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // Only code 0 with data produces metadata, which is saved to preferences before it
                // is emitted.
                if (body.responseCode == 0 && body.responsedata != null) {
                    val metaData = userMapper.toMetaData(body.responsedata)
                    preferenceManager.saveMetaData(metaData)
                    return Observable.just(
                        GetDataResult(
                            isUserExist = isLoggedIn,
                            isFirstLaunch = rememberMe,
                            metaData = metaData,
                            errorMessage = null
                        )
                    )
                } else if (body.responseCode != 0) {
                    // Any nonzero code returns the server's message and no metadata.
                    return Observable.just(
                        GetDataResult(
                            isUserExist = isLoggedIn,
                            isFirstLaunch = rememberMe,
                            metaData = null,
                            errorMessage = body.responseMessage
                        )
                    )
                }
            }
            // Reached when the body is null, or when the code is 0 but responsedata is null, so
            // the result carries neither metadata nor an error.
            return Observable.just(
                GetDataResult(
                    isUserExist = isLoggedIn,
                    isFirstLaunch = rememberMe,
                    metaData = null,
                    errorMessage = null
                )
            )
        } else {
            // A non-2xx HTTP status yields the localized generic error text from the current
            // language content.
            return Observable.just(
                GetDataResult(
                    isUserExist = isLoggedIn,
                    isFirstLaunch = rememberMe,
                    metaData = null,
                    errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
                )
            )
        }
    }

    /**
     * Refreshes with the current token and maps the reply through getDataResult. Only thrown
     * errors reach toGetDataError; HTTP failures come back as results.
     */
    override fun refreshToken(): Observable<GetDataResult> =
        authService.refreshToken(getAccessToken())
            .flatMap { response ->
                getDataResult(response)
            }
            .onErrorResumeNext { error: Throwable -> toGetDataError(error) }

    private fun toGetDataError(error: Throwable): Observable<GetDataResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Reads the in-memory cache, so it returns null after a logout or a member deletion has
     * cleared it.
     */
    override fun getUser(): User? = userStatusCache.status.user

    /**
     * Sends the email to the resend-set-password endpoint. All responses map through
     * resendSetPasswordResult, and thrown errors are mapped to Observable.error.
     */
    override fun login(email: String): Observable<ResendEmailSetPwdResult> =
        authService.resendSetPassword(email)
            .flatMap { resendSetPasswordResult(it) }
            .onErrorResumeNext { error: Throwable -> toVerifyError(error) }

    /**
     * This reads the saved member email only; no network call is made.
     */
    override fun fetchProfile(): Observable<String> {
        // A missing stored address yields an empty string rather than an error.
        val email = preferenceManager.getAddress() ?: ""
        return Observable.just(email)
    }
    override fun register(intent: RegistrationIntent): Observable<GetRegisterResult> {
        return authService.register(
            getAndroidId(),
            RegistrationRequest(
                member_email = intent.memberEmail,
                member_first_name = intent.memberFirstName,
                member_last_name = intent.memberLastName,
                member_mobile_code = intent.memberMobileCode,
                member_mobile = intent.memberMobile,
                member_password = intent.memberPassword,
                member_referal_code = intent.memberReferalCode,
                member_subscription_email = intent.memberSubscriptionEmail,
                member_subscription_sms = intent.memberSubscriptionSms,
                member_subscription_device = intent.memberSubscriptionDevice,
                member_subscription_mail = intent.memberSubscriptionMail,
                member_push_notification_token = intent.memberPushNotificationToken,
                member_device_type = intent.deviceType,
                language = preferenceManager.getLanguageId() ?: LanguageType.ENGLISH.value,
                requested_time = dateUtils.today(),
                signature = sha256Hex(
                    "${intent.memberEmail}|" +
                            "${dateUtils.today()}|" +
                            "${intent.memberMobile}|" +
                            "${intent.countryId}"
                ),
                country_id = intent.countryId
            )
        )
            .flatMap { response -> registrationResult(intent, response) }
            .onErrorResumeNext { error: Throwable -> logRegisterError(error) }
    }

    /**
     * Calls verifyEmail with the current token. HTTP outcomes become IsVerifyResult values, and
     * only thrown errors reach toLoginError.
     */
    override fun fetchTerms(): Observable<IsVerifyResult> =
        authService.verifyEmail(getAccessToken())
            .flatMap { response -> isVerifyResult(response) }
            .onErrorResumeNext { error: Throwable -> toLoginError(error) }

    /**
     * The persisted flag is what isLoggedIn returns and what getDataResult reports as
     * isFirstLaunch.
     */
    override fun setRememberMe(rememberMe: Boolean) {
        preferenceManager.setRememberMe(rememberMe)
    }
    /**
     * Calls resendEmail with the current token, and the response maps through resendEmailResult.
     */
    override fun resendCode(): Observable<ResendEmailResult> {
        return authService.resendEmail(getAccessToken())
            .flatMap { response -> resendEmailResult(response) }
            .onErrorResumeNext { error: Throwable -> toAuthError(error) }
    }

    /**
     * Posts a LogoutRequest with the cached member id and the given push id. Only a success with
     * responseCode 0 clears both caches and emits true.
     */
    override fun verifyCode(pushId: String): Observable<Boolean> {
        return authService.logout(
            getAccessToken(),
            LogoutRequest(getMemberId(), pushId)
        )
            .flatMap { response -> logoutResult(response) }
            .onErrorResumeNext { error: Throwable -> toPushLogoutError(error) }
    }
    /**
     * The language id defaults to ENGLISH when none is stored; the request carries no token.
     */
    override fun resetPassword(email: String): Observable<ForgotPasswordResult> {
        val langId = preferenceManager.getLanguageId() ?: LanguageType.ENGLISH.value
        return authService.forgotPassword(
            ForgotPasswordRequest(
                Member_Email = email,
                Language = langId
            )
        )
            .flatMap { response -> forgotPasswordResult(response) }
            .onErrorResumeNext { error: Throwable -> toForgotError(error) }
    }

    /**
     * Returns the persisted remember-me flag, not the in-memory login state.
     */
    override fun isLoggedIn(): Boolean {
        return preferenceManager.isRememberMe()
    }

    /**
     * Emits the in-memory login state at subscription-build time without any network call.
     */
    override fun checkSession(): Observable<Boolean> {
        return Observable.just(isLoggedIn2())
    }

    /**
     * With a cached user, this sends the push token with the is_update flag. trueResult emits true
     * for any Response, including HTTP failures, so only thrown errors fail. Without a cached user
     * it emits true and makes no call.
     */
    override fun requestOtp(token: String, is_update: Int): Observable<Boolean> {
        return if (isLoggedIn2()) {
            authService.updateToken(
                getAccessToken(),
                UpdateTokenRequest(getMemberId(), token, is_update)
            )
                .flatMap { response -> trueResult(response) }
                .onErrorResumeNext { error: Throwable -> toLogoutTokenError(error) }
        } else {
            Observable.just(true)
        }
    }

    /**
     * With a cached user, this sends the deletion reason. A guest gets MemberDeleteResult(true)
     * and no request is made.
     */
    override fun checkEmail(reason: String): Observable<MemberDeleteResult> {
        return if (isLoggedIn2()) {
            authService.memberDelete(
                getAccessToken(),
                MemberDeleteRequest(reason)
            )
                .flatMap { response -> memberDeleteResult(response) }
                .onErrorResumeNext { error: Throwable -> toLogoutError(error) }
        } else {
            Observable.just(MemberDeleteResult(true))
        }
    }

    override fun updateNotifications(isSwitchedOn: Boolean): Observable<Boolean> {
        // Unless forced, skip the call when the language is not the unselected one
        if (!isSwitchedOn) {
            // A null language id also skips the call. For example, with isSwitchedOn false, a
            // stored UNSELECTED id goes on to the request, while a null or any other id returns
            // true at once.
            val langId = preferenceManager.getLanguageId()
            if (langId == null || langId != LanguageType.UNSELECTED.value) {
                return Observable.just(true)
            }
        }
        // onErrorReturn turns any failure into the language check, so this Observable emits a
        // Boolean instead of signalling an error from the request.
        return authService.updateNotifications(getAccessToken())
            .map { response -> languageDataResult(response) }
            .onErrorReturn { error -> isLanguageUnselected(error) }
    }

    /**
     * Performs login with email and password.
     */
    override fun updateContact(
        email: String,
        password: String,
        pushNotificationToken: String,
        type: Int
    ): Observable<GetUserLoginResult> {
        return authService.login(
            memberEmail = email,
            memberPassword = password,
            memberPushNotificationToken = pushNotificationToken,
            type = type.toString(),
            requestDate = dateUtils.today(),
            languageId = preferenceManager.getLanguageId() ?: LanguageType.ENGLISH.value,
            requestId = sha256Hex(
                "${email}|" +
                        "${type}|" +
                        "${dateUtils.today()}"
            )
        )
            .flatMap { response -> loginResult(email, response) }
            .onErrorResumeNext { error: Throwable -> toRegisterError(error) }
    }

    /**
     * fromCallable defers date conversion to subscription, so an exception from toServerDate
     * reaches the same error mapping as a failed request. The converted date then goes into the
     * birthday update, and the update's Response is mapped to a Boolean.
     */
    override fun deleteAccount(dob: String): Observable<Boolean> {
        return Observable.fromCallable { parseDob(dob) }
            .flatMap { serverDate -> updateBirthdayRequest(serverDate) }
            .flatMap { response -> updateBirthdayResult(response) }
            .onErrorResumeNext { error: Throwable -> toMemberDeleteError(error) }
    }

    /**
     * Clears the in-memory user status and returns true unconditionally.
     */
    override fun hasPin(): Boolean {
        userStatusCache.clear()
        return true
    }

    /**
     * Sends the stored language version with the current token. The response is mapped
     * synchronously, and only thrown errors are mapped to Observable.error.
     */
    override fun getLoginHistory(): Observable<CheckLanguageVersionResult> =
        authService.getLoginHistory(getAccessToken(), preferenceManager.getLanguageVersion())
            .map { response -> languageVersionResult(response) }
            .onErrorResumeNext { error: Throwable -> toLanguageVersionError(error) }

    /**
     * Only the SHA-256 hex of the QR code joined by a pipe with today's date is sent, together
     * with the requested time.
     */
    override fun loginWithToken(qrCode: String): Observable<QrVerifyResult> =
        authService.qrVerify(getAccessToken(), QrVerifyRequest(
            Signature = sha256Hex(
                "${qrCode}|" +
                        "${dateUtils.today()}"
            ),
            RequestedTime = dateUtils.today()
        ))
            .flatMap { response -> qrVerifyResult(response) }
            .onErrorResumeNext { error: Throwable -> toQrError(error) }

    /**
     * Looks up the account by email without a token.
     */
    override fun socialLogin(email: String): Observable<CheckAccountResult> =
        authService.checkAccount(CheckAccountRequest(email))
            .flatMap { response -> checkAccountResult(response) }
            .onErrorResumeNext { error: Throwable -> toCheckAccountError(error) }

    /**
     * Any exception from toServerDate propagates to the caller, which in deleteAccount is inside
     * fromCallable.
     */
    private fun parseDob(age: String): String {
        return dateUtils.toServerDate(age)
    }

    /**
     * Returns 64 lowercase hex characters for the 32-byte digest. The outer catch also traps the
     * rethrown NoSuchAlgorithmException, so on any failure the method returns an empty string
     * instead of throwing.
     */
    private fun sha256Hex(input: String): String {
        return try {
            val digest: MessageDigest
            try {
                digest = MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                throw e
            }

            digest.reset()
            val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
            toHex(hash)
        } catch (e: Exception) {
            ""
        }
    }

    // Utility to convert byte array to hex
    private fun toHex(bytes: ByteArray): String {
        // The capacity is two characters per byte, so 64 for a SHA-256 digest.
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Formatter treats a negative Byte as unsigned for %x, so byte -1 gives "ff" and byte
            // 10 gives "0a".
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }
    /**
     * A 2xx response whose body is null has a null responseCode, which is not 0, so it takes the
     * second branch and carries a null message and code. A non-2xx status carries the generic
     * localized text and the HTTP status code.
     */
    private fun resendEmailResult(it: Response<ResendEmailResponse>): Observable<ResendEmailResult> {
        val result = when {
            it.isSuccessful && it.body()?.responseCode == 0 ->
                ResendEmailResult(resendEmailSuccess = true, errorMessage = null, errorCode = null)

            it.isSuccessful && it.body()?.responseCode != 0 ->
                ResendEmailResult(resendEmailSuccess = false, errorMessage = it.body()?.responseMessage, errorCode = it.body()?.responseCode)

            else ->
                ResendEmailResult(resendEmailSuccess = false, errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong, errorCode = it.code())
        }
        return Observable.just(result)
    }

    /**
     * Same three-way mapping as resendEmailResult, producing the set-password result type.
     */
    private fun resendSetPasswordResult(it: Response<ResendEmailResponse>): Observable<ResendEmailSetPwdResult> {
        val result = when {
            it.isSuccessful && it.body()?.responseCode == 0 ->
                ResendEmailSetPwdResult(resendEmailSuccess = true, errorMessage = null, errorCode = null)

            it.isSuccessful && it.body()?.responseCode != 0 ->
                ResendEmailSetPwdResult(resendEmailSuccess = false, errorMessage = it.body()?.responseMessage, errorCode = it.body()?.responseCode)

            else ->
                ResendEmailSetPwdResult(resendEmailSuccess = false, errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong, errorCode = it.code())
        }
        return Observable.just(result)
    }

    private fun toVerifyError(error: Throwable): Observable<ResendEmailSetPwdResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * A non-2xx status gets the literal text "please verify email" and the HTTP status code
     * instead of localized text.
     */
    private fun isVerifyResult(it: Response<ResendEmailResponse>): Observable<IsVerifyResult> {
        val result = when {
            it.isSuccessful && it.body()?.responseCode == 0 -> IsVerifyResult(
                isVerify = true,
                errorMessage = null,
                errorCode = null
            )
            it.isSuccessful && it.body()?.responseCode != 0 -> IsVerifyResult(
                isVerify = false,
                errorMessage = it.body()?.responseMessage,
                errorCode = it.body()?.responseCode
            )

            else -> IsVerifyResult(
                isVerify = false,
                errorMessage = "please verify email",
                errorCode = it.code()
            )
        }
        return Observable.just(result)
    }

    private fun toAuthError(error: Throwable): Observable<ResendEmailResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Branch order matters: 4002 with data must be tested before the generic nonzero branch, or it
     * would be reported with no user. Both code 0 and code 4002 map the data to a user, store the
     * email, and update the cache; the 4002 result also carries the server message. toUser may
     * return null, so the cache can receive UserStatus(null).
     */
    private fun loginResult(email: String, it: Response<LoginResponse>): Observable<GetUserLoginResult> {
        val result = when {
            it.isSuccessful && it.body()?.responseCode == 0 && it.body()?.responsedata != null -> {
                val user = userMapper.toUser(it.body()!!.responsedata!!)
                preferenceManager.setMemberEmail(email)
                user?.memberEmail = email
                userStatusCache.update(UserStatus(user))
                GetUserLoginResult(user = user, errorCode = it.body()?.responseCode, errorMessage = null)
            }
            it.isSuccessful && it.body()?.responseCode == 4002 && it.body()?.responsedata != null -> {
                val user = userMapper.toUser(it.body()!!.responsedata!!)
                preferenceManager.setMemberEmail(email)
                user?.memberEmail = email
                userStatusCache.update(UserStatus(user))
                GetUserLoginResult(user = user, errorMessage = it.body()?.responseMessage, errorCode = it.body()?.responseCode)
            }
            // A 2xx response with a null body lands here, because its null code is not 0.
            it.isSuccessful && it.body()?.responseCode != 0 ->
                GetUserLoginResult(user = null, errorMessage = it.body()?.responseMessage, errorCode = it.body()?.responseCode)
            // Reached only for code 0 with null responsedata.
            it.isSuccessful ->
                GetUserLoginResult(user = null, errorMessage = null, errorCode = null)
            else ->
                GetUserLoginResult(user = null, errorMessage = context.getString(StringRes.something_went_wrong), errorCode = null)
        }
        return Observable.just(result)
    }

    private fun toLoginError(error: Throwable): Observable<IsVerifyResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Sends the cached member id, the converted date, the current token and the device id
     * together.
     */
    private fun updateBirthdayRequest(dob: String): Observable<Response<UpdateBirthdayResponse>> {
        return authService.updateBirthday(getAccessToken(), getAndroidId(), UpdateBirthdayRequest(getMemberId(), dob))
    }

    /**
     * Emits true only for a 2xx status with code 0; every other outcome emits false rather than an
     * error.
     */
    private fun updateBirthdayResult(it: Response<UpdateBirthdayResponse>): Observable<Boolean> {
        return when {
            it.isSuccessful && it.body()?.responseCode == 0 -> Observable.just(true)
            it.isSuccessful && it.body()?.responseCode != 0 -> Observable.just(false)
            else -> Observable.just(false)
        }
    }

    private fun toMemberDeleteError(error: Throwable): Observable<Boolean> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Checks only the body's isSuccess flag, not the HTTP status. A missing body gives false and
     * leaves both caches intact.
     */
    private fun memberDeleteResult(it: Response<MemberDeleteResponse>): Observable<MemberDeleteResult> {
        if (it.body()?.isSuccess == true) {
            userStatusCache.clear()
            homeMemberStatusCache.clear()
        }
        return Observable.just(MemberDeleteResult(isSuccess = it.body()?.isSuccess ?: false))
    }

    private fun toLogoutError(error: Throwable): Observable<MemberDeleteResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Ignores the Response entirely.
     */
    private fun trueResult(it: Response<*>): Observable<Boolean> {
        return Observable.just(true)
    }

    private fun toLogoutTokenError(error: Throwable): Observable<Boolean> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Clears both caches only for a 2xx status with code 0, so a rejected logout keeps the user
     * cached.
     */
    private fun logoutResult(it: Response<LogoutResponse>): Observable<Boolean> {
        return when {
            it.isSuccessful && it.body()?.responseCode == 0 -> {
                userStatusCache.clear()
                homeMemberStatusCache.clear()
                Observable.just(true)
            }
            it.isSuccessful && it.body()?.responseCode != 0 -> Observable.just(false)
            else -> Observable.just(false)
        }
    }

    private fun toPushLogoutError(error: Throwable): Observable<Boolean> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Same three-way shape as the resend mappers. A non-2xx status carries the localized generic
     * text and the HTTP status code.
     */
    private fun forgotPasswordResult(it: Response<ForgotPasswordResponse>): Observable<ForgotPasswordResult> {
        return when {
            it.isSuccessful && it.body()?.responseCode == 0 -> Observable.just(ForgotPasswordResult(
                resetPasswordSuccess = true,
                errorMessage = null,
                errorCode = null
            ))
            it.isSuccessful && it.body()?.responseCode != 0 -> Observable.just(ForgotPasswordResult(
                resetPasswordSuccess = false,
                errorMessage = it.body()?.responseMessage,
                errorCode = it.body()?.responseCode
            ))
            else -> Observable.just(ForgotPasswordResult(
                resetPasswordSuccess = false,
                errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong,
                errorCode = it.code()
            ))
        }
    }

    private fun toForgotError(error: Throwable): Observable<ForgotPasswordResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * The fallback is parsed from the raw resource "language_data" on every call, even when the
     * body is null and the fallback goes unused.
     */
    private fun languageDataResult(it: Response<LanguageResponse>): Boolean {
        val fallback = Gson().fromJson(
            RawResourceReader.readRawResource(context, "language_data"),
            LanguageContents::class.java
        )
        return when {
            // Checks the body rather than isSuccessful. When a body exists, the built contents are
            // saved and the result is true unless the stored language id is UNSELECTED.
            it.body() != null -> {
                val metaData = languageMapper.buildLanguageContents(it.body()!!.responsedata, fallback)
                preferenceManager.saveLanguageContents(metaData)
                preferenceManager.getLanguageId() != LanguageType.UNSELECTED.value
            }
            else -> false
        }
    }

    /**
     * Ignores the error and reports whether a language other than UNSELECTED is stored.
     */
    private fun isLanguageUnselected(it: Throwable): Boolean {
        return preferenceManager.getLanguageId() != LanguageType.UNSELECTED.value
    }

    private fun toLanguageVersionError(error: Throwable): Observable<CheckLanguageVersionResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Gives three outcomes for isNeedUpdate: the server's value when data is present, false for a
     * 2xx status without data, and null for a failed status.
     */
    private fun languageVersionResult(it: Response<LanguageVersionResponse>): CheckLanguageVersionResult {
        return when {
            it.body()?.responsedata != null -> {
                val data = it.body()!!.responsedata
                // The version is written only when it differs, and the result reads it back from
                // preferences. For example, stored 3 and server 4 store and report 4.
                if (data!!.currentVersion != preferenceManager.getLanguageVersion()) {
                    preferenceManager.setLanguageVersion(data.currentVersion)
                }
                CheckLanguageVersionResult(
                    currentVersion = preferenceManager.getLanguageVersion(),
                    isNeedUpdate = data.isNeedUpdate
                )
            }
            it.isSuccessful -> CheckLanguageVersionResult(
                currentVersion = preferenceManager.getLanguageVersion(),
                isNeedUpdate = false
            )
            else -> CheckLanguageVersionResult(
                currentVersion = preferenceManager.getLanguageVersion(),
                isNeedUpdate = null
            )
        }
    }

    /**
     * A non-2xx status reuses the literal "please verify email" message with the HTTP status code.
     */
    private fun qrVerifyResult(it: Response<QrVerifyResponse>): Observable<QrVerifyResult> {
        return when {
            it.isSuccessful && it.body()?.responseCode == 0 -> {
                Observable.just(QrVerifyResult(isQrVerifySuccess = true, errorMessage = null, errorCode = null))
            }

            it.isSuccessful && it.body()?.responseCode != 0 -> {
                Observable.just(
                    QrVerifyResult(
                        isQrVerifySuccess = false,
                        errorMessage = it.body()?.responseMessage,
                        errorCode = it.body()?.responseCode
                    )
                )
            }
            else -> {
                Observable.just(
                    QrVerifyResult(
                        isQrVerifySuccess = false,
                        errorMessage = "please verify email",
                        errorCode = it.code()
                    )
                )
            }
        }
    }

    private fun toQrError(error: Throwable): Observable<QrVerifyResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * All three fields start null and stay null for a branch that does not set them. On success
     * the email is taken from responsedata and errorCode is set to 0.
     */
    private fun checkAccountResult(it: Response<CheckAccountResponse>): Observable<CheckAccountResult> {
        var email: String? = null
        var errCode: Int? = null
        var errMsg: String? = null
        when {
            // A 2xx status with code 0 but null responsedata matches no branch, so the result is
            // entirely null.
            it.isSuccessful && it.body()?.responseCode == 0 && it.body()?.responsedata != null -> {
                email = it.body()?.responsedata
                errCode = it.body()?.responseCode
            }

            // A 2xx status with a null body lands here, because its null code is not 0, and
            // carries a null code and message.
            it.isSuccessful && it.body()?.responseCode != 0 -> {
                errCode = it.body()?.responseCode
                errMsg = it.body()?.responseMessage
            }

            !it.isSuccessful -> {
                errMsg = languageUtils.getCurrentLanguageContent().errorSomethingWrong

            }
        }

        return Observable.just(CheckAccountResult(email = email, errorCode = errCode, errorMessage = errMsg))
    }

    private fun toCheckAccountError(error: Throwable): Observable<CheckAccountResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Success, server error and HTTP failure each log an "on_boarding_journey" step both to the
     * log file and to Firebase under the "step" key. A 2xx status with a null body, or with code 0
     * and null responsedata, returns an empty result without logging.
     */
    private fun registrationResult(
        intent: RegistrationIntent,
        it: Response<RegistrationResponse>
    ): Observable<GetRegisterResult> {
        return when {
            it.isSuccessful -> {
                val body = it.body()
                if (body != null) {
                    if (body.responseCode == 0 && body.responsedata != null) {
                        // The mapped user's memberEmail is set directly, so registrationToUser is
                        // expected to return a non-null user. The email is then stored in
                        // preferences and on the user before the cache is updated.
                        val metaData = userMapper.registrationToUser(body.responsedata)
                        preferenceManager.setMemberEmail(intent.memberEmail)
                        metaData.memberEmail = intent.memberEmail
                        userStatusCache.update(UserStatus(metaData))
                        val bundle = Bundle()
                        bundle.putString("step", "REGISTER registration return success")
                        journeyLogger.writeLog("on_boarding_journey ${bundle.getString("step")}")
                        firebaseAnalytics.logEvent("on_boarding_journey", bundle)
                        return Observable.just(
                            GetRegisterResult(
                                user = metaData,
                                errorMessage = null
                            )
                        )
                    } else if (body.responseCode != 0) {
                        val bundle = Bundle()
                        bundle.putString("step", "REGISTER registration return error : ${body.responseMessage}")
                        journeyLogger.writeLog("on_boarding_journey ${bundle.getString("step")}")
                        firebaseAnalytics.logEvent("on_boarding_journey", bundle)
                        return Observable.just(
                            GetRegisterResult(
                                user = null,
                                errorMessage = body.responseMessage
                            )
                        )
                    }
                }
                return Observable.just(
                    GetRegisterResult(
                        user = null,
                        errorMessage = null
                    )
                )
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("step", "REGISTER registration not successful")
                journeyLogger.writeLog("on_boarding_journey ${bundle.getString("step")}")
                firebaseAnalytics.logEvent("on_boarding_journey", bundle)
                return Observable.just(
                    GetRegisterResult(
                        user = null,
                        errorMessage = languageUtils.getCurrentLanguageContent().errorSomethingWrong
                    )
                )
            }
        }
    }

    /**
     * Used by the email-and-password login chain in updateContact.
     */
    private fun toRegisterError(error: Throwable): Observable<GetUserLoginResult> =
        Observable.error(ErrorMapper.map(error))

    /**
     * Logs the failure text to the journey log and Firebase before mapping it, so thrown
     * registration errors are recorded as well as signalled.
     */
    private fun logRegisterError(error: Throwable): Observable<GetRegisterResult> {
        val bundle = Bundle()
        bundle.putString("step", "REGISTER registration on Error : ${error.localizedMessage}")
        journeyLogger.writeLog("on_boarding_journey ${bundle.getString("step")}")
        firebaseAnalytics.logEvent("on_boarding_journey", bundle)
        return Observable.error(ErrorMapper.map(error))
    }
}
