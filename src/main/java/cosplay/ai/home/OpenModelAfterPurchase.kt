/*
 * Opens the model held in the view model after a purchase. Trial models open at once, and others
 * open only if the current subscription is verified as standard. Only one subscription value is
 * read, so later changes are not awaited.
 */
package cosplay.ai.home

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import kotlinx.coroutines.flow.first

internal class OpenModelAfterPurchase(private val fragment: HomeFragment) {

    suspend operator fun invoke() {
        val openModelData = fragment.viewModel.openModelId
        if (openModelData == null) {
            return
        }
        if (openModelData.usage_state == "TRIAL") {
            fragment.openModelIdScreen(openModelData)
            return
        }

        val subAccessState =
            PayBoxInstance.subscriptionsFlow.first()
        if (subAccessState is SubscriptionData.Verified) {
            if (subAccessState.subStatusType == SubStatusType.STANDARD) {
                fragment.openModelIdScreen(openModelData)
            }
        }
    }
}
