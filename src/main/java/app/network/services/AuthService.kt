/*
 * Retrofit builds the implementation; each method becomes one HTTP call on a path resolved against
 * the Retrofit base URL, sent only when the returned Observable is subscribed and again on each
 * new subscription. The Observable emits a Retrofit Response, so an HTTP error status arrives as
 * an unsuccessful Response, while a transport failure ends the stream with an error. Most calls
 * pass the token in the Authorization header exactly as given; resendSetPassword, register,
 * forgotPassword, login and checkAccount send none.
 */
package app.network.services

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
import com.belvitec.data.delegate.model.response.auth.UpdateTokenResponse
import com.belvitec.data.delegate.model.response.profile.LogoutResponse
import com.belvitec.data.delegate.model.response.profile.editprofile.LanguageResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Account calls: launch data (metadata, language version and texts), login, registration,
 * verification emails, push token, logout and deletion.
 */
interface AuthService {
    @GET("auth/refresh-token")
    fun refreshToken(@Header("Authorization") token: String): Observable<Response<GetDataResponse>>

    /**
     * Form-encoded: the one field is sent as member_email in a URL-encoded body.
     */
    @FormUrlEncoded
    @POST("auth/resend-set-password")
    fun resendSetPassword(@Field("member_email") email: String): Observable<Response<ResendEmailResponse>>

    /**
     * The device id goes in the DeviceId header and the request object becomes the body through
     * the registered converter.
     */
    @POST("auth/register")
    fun register(
        @Header("DeviceId") deviceId: String,
        @Body request: RegistrationRequest
    ): Observable<Response<RegistrationResponse>>

    /**
     * Shares its response type with resendSetPassword and resendEmail.
     */
    @GET("auth/verify-email")
    fun verifyEmail(@Header("Authorization") token: String): Observable<Response<ResendEmailResponse>>

    /**
     * A POST with no body; the token header is the only input.
     */
    @POST("auth/resend-email")
    fun resendEmail(@Header("Authorization") token: String): Observable<Response<ResendEmailResponse>>

    @POST("auth/logout")
    fun logout(
        @Header("Authorization") token: String,
        @Body request: LogoutRequest
    ): Observable<Response<LogoutResponse>>

    @POST("auth/forgot-password")
    fun forgotPassword(@Body request: ForgotPasswordRequest): Observable<Response<ForgotPasswordResponse>>

    @POST("auth/update-token")
    fun updateToken(
        @Header("Authorization") token: String,
        @Body request: UpdateTokenRequest
    ): Observable<Response<UpdateTokenResponse>>

    @POST("auth/member-delete")
    fun memberDelete(
        @Header("Authorization") token: String,
        @Body request: MemberDeleteRequest
    ): Observable<Response<MemberDeleteResponse>>

    /**
     * A GET with the token as its only input; the reply is parsed as LanguageResponse.
     */
    @GET("auth/update-notifications")
    fun updateNotifications(@Header("Authorization") token: String): Observable<Response<LanguageResponse>>

    /**
     * Each form pair takes its name from the annotation, not the parameter: requestId goes out as
     * signature, requestDate as requested_time, and languageId as decimal text, e.g. language=2.
     */
    @FormUrlEncoded
    @POST("auth/login")
    fun login(
        @Field("member_email") memberEmail: String,
        @Field("member_password") memberPassword: String,
        @Field("member_push_notification_token") memberPushNotificationToken: String,
        @Field("member_device_type") type: String,
        @Field("requested_time") requestDate: String,
        @Field("language") languageId: Int,
        @Field("signature") requestId: String
    ): Observable<Response<LoginResponse>>

    /**
     * languageVersion becomes a query string, e.g. 3 gives ?language_version=3.
     */
    @GET("auth/login-history")
    fun getLoginHistory(
        @Header("Authorization") token: String,
        @Query("language_version") languageVersion: Int
    ): Observable<Response<LanguageVersionResponse>>

    @POST("auth/qr-verify")
    fun qrVerify(
        @Header("Authorization") token: String,
        @Body request: QrVerifyRequest
    ): Observable<Response<QrVerifyResponse>>

    /**
     * Body only, like forgotPassword: no token is sent.
     */
    @POST("auth/check-account")
    fun checkAccount(@Body request: CheckAccountRequest): Observable<Response<CheckAccountResponse>>

    /**
     * The only call here that sends both the Authorization and DeviceId headers.
     */
    @POST("auth/update-birthday")
    fun updateBirthday(
        @Header("Authorization") token: String,
        @Header("DeviceId") deviceId: String,
        @Body request: UpdateBirthdayRequest
    ): Observable<Response<UpdateBirthdayResponse>>
}
