/*
 * Runs the feedback submission on the IO dispatcher and turns any thrown exception into an error
 * response, so callers always get a NetworkResponse back.
 */
package cosplay.ai.settings.usecase

import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.settings.data.model.feedback.FeedbackRequestModel
import cosplay.ai.settings.network.ApiHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackUseCase @Inject constructor(val apiHelper: ApiHelper) {

    suspend fun execute(param: Param): NetworkResponse<Unit> {
        try {
            return withContext(Dispatchers.IO) {
                apiHelper.submitFeedback(
                    param.subject,
                    param.feedbackRequestModel
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // The exception details are only printed; the returned error carries this fixed
            // message.
            return NetworkResponse.Error(
                message = "Exception caught"
            )
        }
    }

    /**
     * Bundles the subject and the request model into the single argument that execute takes.
     */
    data class Param(
        val subject: String,
        val feedbackRequestModel: FeedbackRequestModel
    )
}
