/*
 * Sends feedback for the view model: it reads the subscription once, marks the request with
 * whether it is valid, runs it through the use case and publishes only a final response.
 */
package cosplay.ai.settings.ui.feedback

import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.settings.data.model.feedback.FeedbackRequestModel
import cosplay.ai.settings.usecase.FeedbackUseCase
import kotlinx.coroutines.flow.first

internal suspend fun FeedbackViewModel.sendFeedbackRequest(
    subject: String,
    feedbackRequestModel: FeedbackRequestModel
) {
    // first() suspends until the subscription flow emits, then uses only that value.
    val isSubscribed =
        PayBoxInstance.subscriptionsFlow.first()
            .isValidSubscription()

    val feedbackRequestModelInfo = feedbackRequestModel.copy(
        isUserPro = isSubscribed
    )

    val response = useCase.execute(
        param = FeedbackUseCase.Param(
            subject = subject,
            feedbackRequestModel = feedbackRequestModelInfo
        )
    )

    // Loading leaves resultState as it was, so observers see only success or error.
    when (response) {
        is NetworkResponse.Success, is NetworkResponse.Error -> {
            resultState.value = response
        }
        is NetworkResponse.Loading -> Unit
    }
}
