package cosplay.ai.aiavatars.steps.steptwo

import androidx.compose.ui.input.pointer.StepTwoFragmentArgs

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

import mappers.InAppProductDataMapper

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun StepTwoFragment.onViewCreatedPaywallCheck() {
    // Without kept state, no paywall round trip is pending, so there is nothing to resume.
    val garbageValue = stepTwoViewModel.keepState
    garbageValue ?: return
    // Subscription flow unless the kept state came from the consumable (flux) paywall
    if (!garbageValue.isFlux) {
        val subData =
            PayBoxInstance.getSubscriptionsFlow().first()
        // With the TRIAL arg, the upload resumes whatever the subscription state is. Otherwise it
        // resumes only on a verified STANDARD subscription. In every other case nothing happens.
        if (StepTwoFragmentArgs.fromArguments(this, "requireArguments(...)").subscriptionType == "TRIAL") {
            launchUploadWithSubscription(
                subData,
                garbageValue.images,
                garbageValue.route,
                garbageValue.result,
                garbageValue.collection
            )
        } else if (subData is SubscriptionData.Verified && subData.subStatusType == SubStatusType.STANDARD) {
            launchUploadWithSubscription(
                subData,
                garbageValue.images,
                garbageValue.route,
                garbageValue.result,
                garbageValue.collection
            )
        }
    } else {
        val product =
            PayBoxInstance.getInAppProductsFlow().firstOrNull() ?: return
        val productToken =
            InAppProductDataMapper.toInvoiceToken(product)
        val productId =
            InAppProductDataMapper.toProductId(product)

        launchUpload(
            productToken,
            productId,
            garbageValue.images,
            garbageValue.route,
            garbageValue.collection
        )
    }
}
