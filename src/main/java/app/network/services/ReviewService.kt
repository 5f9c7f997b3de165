/*
 * Declares the Retrofit endpoint that posts feedback.
 */
package app.network.services

import com.belvitec.data.delegate.model.request.FeedbackRequest
import com.belvitec.data.delegate.model.response.profile.feedback.FeedbackResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Sending feedback about an outlet. */
interface ReviewService {
    /**
     * The FeedbackRequest is converted into the request body.
     */
    @POST("review/submit-feedback")
    fun submitFeedback(
        @Header("Authorization") token: String,
        @Body feedbackRequest: FeedbackRequest
    ): Observable<Response<FeedbackResponse>>
}
