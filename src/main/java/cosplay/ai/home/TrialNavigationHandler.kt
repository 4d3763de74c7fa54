/*
 * Opens the upload screen for the selected model when its usage state allows it. TRIAL models go
 * straight through, and others only under a verified STANDARD subscription. A null selection or
 * any other subscription state does nothing.
 */
package cosplay.ai.home

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import kotlinx.coroutines.flow.first

class TrialNavigationHandler(private val fragment: FeatureDetailFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.openModelId?.let { selectedData ->
            val isTrial = selectedData.usage_state == "TRIAL"
            if (isTrial) {
                fragment.navigateToUpload(selectedData)
            } else {
                // first suspends until the flow yields a value, then reads only that one value
                // without staying subscribed.
                val subsData = PayBoxInstance.subscriptionsFlow.first()
                val isStandard = subsData is SubscriptionData.Verified &&
                    subsData.subStatusType == SubStatusType.STANDARD
                if (isStandard) fragment.navigateToUpload(selectedData)
            }
        }
    }
}
