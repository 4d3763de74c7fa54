/*
 * Finishes the trip to upload using the selection saved in keepStateData. A consumable state
 * uploads with the invoice token and product id of the first in-app product emitted. Otherwise, a
 * TRIAL argument type or a verified STANDARD subscription leads to subscription-based upload. In
 * every other case, including when no state was saved, it returns without navigating.
 */
package cosplay.ai.aiavatars.steps.selectprop

import inapp.InAppProductDataMapper
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Edit Person paywall resolve edildikten sonra [EditPersonPaywallKeepStateData] içindeki
 * consumable bilgisi ile upload'a yönlendirir.
 */
internal suspend fun SelectEditPersonFragment.resolveEditPersonPaywall() {
    // This suspends until the subscription flow emits once. The wait happens before the state
    // check, even on the consumable branch, which does not use the value.
    val subscription = PayBoxInstance.subscriptionsFlow.first()
    val keepState = editPersonViewModel.keepStateData ?: return
    if (keepState.consumable) {
        // firstOrNull gives null if the flow completes without emitting, and then no navigation
        // happens.
        val inAppProduct = PayBoxInstance.inAppProductsFlow.firstOrNull()
        if (inAppProduct != null) {
            navigateToUploadWithRoute(
                invoiceToken = InAppProductDataMapper.invoiceToken(inAppProduct),
                productId = InAppProductDataMapper.productId(inAppProduct),
                selectedImages = keepState.selectedImages,
                route = keepState.route,
                collection = keepState.collection,
            )
        }
    } else {
        val type = getArgs().type
        // TRIAL skips the verification check and passes on whatever subscription was read.
        if (type == "TRIAL") {
            navigateToUpload(
                subscription = subscription,
                selectedImages = keepState.selectedImages,
                collection = keepState.collection,
            )
        } else if (subscription is SubscriptionData.Verified) {
            // A verified subscription with any other status type does not navigate.
            if (subscription.subStatusType == SubStatusType.STANDARD) {
                navigateToUpload(
                    subscription = subscription,
                    selectedImages = keepState.selectedImages,
                    collection = keepState.collection,
                )
            }
        }
    }
}
