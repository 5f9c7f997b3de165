/*
 * Declares the Retrofit endpoints for reading and changing the member's profile and language.
 * Reads pass member_id in the query. Changes send a converted request body, and the profile update
 * also sends a DeviceId header.
 */
package app.network.services

import com.belvitec.data.delegate.model.request.ChangeLanguageRequest
import com.belvitec.data.delegate.model.request.UpdateProfileRequest
import com.belvitec.data.delegate.model.response.profile.changelanguage.ChangeLanguageResponse
import com.belvitec.data.delegate.model.response.profile.editprofile.GetProfileResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The member's profile and language. */
interface EditProfileService {
    @POST("edit-profile/change-language")
    fun changeLanguage(
        @Header("Authorization") token: String,
        @Body request: ChangeLanguageRequest
    ): Observable<Response<ChangeLanguageResponse>>

    /**
     * member_id selects the profile; the Authorization header is sent separately on every call.
     */
    @GET("edit-profile/get-profile")
    fun getProfile(
        @Header("Authorization") token: String,
        @Query("member_id") memberId: String
    ): Observable<Response<GetProfileResponse>>

    /**
     * Returns the same GetProfileResponse type as getProfile, so the updated profile can be parsed
     * the same way.
     */
    @POST("edit-profile/update-profile")
    fun updateProfile(
        @Header("Authorization") token: String,
        @Header("DeviceId") deviceId: String,
        @Body request: UpdateProfileRequest
    ): Observable<Response<GetProfileResponse>>
}
