/*
 * Posts feedback through the retrofit service and maps the response to a NetworkResponse,
 * discarding any body.
 */
package cosplay.ai.settings.network

import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.settings.data.model.feedback.FeedbackRequestModel
import javax.inject.Inject

class FeedbackApiHelperImpl @Inject constructor(
    private val apiService: FeedbackApiService
) : ApiHelper {
    override suspend fun submitFeedback(
        subject: String,
        model: FeedbackRequestModel
    ): NetworkResponse<Unit> {
        val response = apiService.postFeedback(subject, model)

        // isSuccessful holds for codes 200 to 299, so a 204 becomes Success(Unit) and a 404
        // becomes Error(404).
        return if (response.isSuccessful) {
            NetworkResponse.Success(Unit)
        } else {
            NetworkResponse.Error(null, code = response.code())
        }
    }
}
