/*
 * Decides whether the view model's pending openModelId goes straight to upload. Trial items
 * navigate at once. Any other item navigates only when the current subscription is a verified
 * STANDARD plan. In every other case nothing happens.
 */
package cosplay.ai.aiavatars.result.resultdetail

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import kotlinx.coroutines.flow.first

class OpenModelSubscriptionCheck(private val fragment: ResultDetailFragmentAll) {

    suspend fun run() {
        // With no pending model there is nothing to open.
        val modelId = fragment.viewModel.openModelId ?: return

        // Trial items go to upload without a subscription check
        if (modelId.usage_state == "TRIAL") {
            fragment.navigateToUpload(modelId)
            return
        }

        // Check if user has STANDARD subscription
        val subscriptionData = PayBoxInstance.getSubscriptionsFlow().first()
        val isProPlan = subscriptionData is SubscriptionData.Verified &&
            subscriptionData.subStatusType == SubStatusType.STANDARD
        // Unverified data or any other plan type leaves the user where they are.
        if (isProPlan) {
            fragment.navigateToUpload(modelId)
        }
    }
}
