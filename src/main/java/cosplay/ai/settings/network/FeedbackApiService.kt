/*
 * Declares the retrofit POST to /feedback; the subject travels in the x-mail-subject header and
 * the request model is serialized as the body.
 */
package cosplay.ai.settings.network

import cosplay.ai.settings.data.model.feedback.FeedbackRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FeedbackApiService {
    @POST("/feedback")
    suspend fun postFeedback(
        @Header("x-mail-subject") subject: String,
        @Body model: FeedbackRequestModel,
    ): Response<Unit>
}
