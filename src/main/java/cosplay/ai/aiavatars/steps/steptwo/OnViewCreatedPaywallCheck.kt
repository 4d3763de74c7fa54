/*
 * Resumes a step-two upload after a paywall, using the state stored in stepTwoViewModel.keepState,
 * and returns at once when nothing was stored. A state stored by a subscription caller uploads
 * through launchUploadWithSubscription. A state stored by the consumable caller uploads with the
 * invoice token and product id of the first in-app product that PayBox emits.
 */
package cosplay.ai.aiavatars.steps.steptwo

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

import app.billing.product.InAppProductDataMapper

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun StepTwoFragment.onViewCreatedPaywallCheck() {
    val garbageValue = stepTwoViewModel.keepState
    garbageValue ?: return
    // Subscription flow unless the kept state came from the consumable (flux) paywall
    if (!garbageValue.consumable) {
        // first suspends until the subscriptions flow emits. With a TRIAL usage state the upload
        // starts whatever the subscription is; otherwise only a verified STANDARD subscription
        // starts it, and any other status does nothing.
        val subData =
            PayBoxInstance.getSubscriptionsFlow().first()
        if (StepTwoFragmentArgs.fromBundle(requireArguments()).usageState == "TRIAL") {
            launchUploadWithSubscription(
                subData,
                garbageValue.images ?: arrayListOf(),
                garbageValue.route,
                garbageValue.retMap,
                garbageValue.collection
            )
        } else if (subData is SubscriptionData.Verified && subData.subStatusType == SubStatusType.STANDARD) {
            launchUploadWithSubscription(
                subData,
                garbageValue.images ?: arrayListOf(),
                garbageValue.route,
                garbageValue.retMap,
                garbageValue.collection
            )
        }
    } else {
        // Returns without uploading if the in-app products flow completes without emitting.
        val product =
            PayBoxInstance.getInAppProductsFlow().firstOrNull() ?: return
        val productToken =
            InAppProductDataMapper.getInvoiceToken(product)
        val productId =
            InAppProductDataMapper.getProductId(product)

        launchUpload(
            productToken,
            productId,
            garbageValue.images ?: arrayListOf(),
            garbageValue.route,
            garbageValue.collection
        )
    }
}
