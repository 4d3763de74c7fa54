/*
 * Starts the consumable (flux) flow. If the view model already holds a pending purchase, the
 * upload starts at once with that purchase's invoice token and product id. Otherwise the request
 * is stored in keepState and the consumable paywall is opened through activityCallbacks.
 * onViewCreatedPaywallCheck later reads that stored state to start the upload with an in-app
 * product.
 */
package cosplay.ai.aiavatars.steps.steptwo

import com.uxcam.UXCam

import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.steptwo.model.StepTwoPaywallKeepStateData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData

import app.ids.DrawableIds
import app.resources.StringResources

internal suspend fun StepTwoFragment.navigateToFlux(
    images: ArrayList<SelectedPicture>,
    route: String,
    collection: GalbeRioCollection?
) {
    // pendingAction is read once. Both existing-purchase variants carry invoiceToken and productId
    // and take the same upload path, which skips the paywall.
    when (val state = stepTwoViewModel.pendingAction.value) {
        is ExistingConsumableFlow.ExistingEntity -> {
            launchUpload(
                state.invoiceToken,
                state.productId,
                images,
                route,
                collection
            )
        }

        is ExistingConsumableFlow.ExistingToken -> {
            launchUpload(
                state.invoiceToken,
                state.productId,
                images,
                route,
                collection
            )
        }

        // With no pending purchase, the user has to buy before the upload can start.
        null -> {
            try {
                UXCam.allowShortBreakForAnotherApp(60000)
            } catch (e: Exception) {
            }
            // The result list is null here, and the extra true sets this stored state apart from
            // the subscription callers; onViewCreatedPaywallCheck branches on its consumable flag.
            stepTwoViewModel.keepState = StepTwoPaywallKeepStateData(
                images,
                null,
                collection,
                route,
                true
            )
            // activityCallbacks is nullable, so when it is null no navigation happens even though
            // keepState is already set. productExpArg is the collection's output_image_count as
            // text, e.g. 40 gives "40", and it falls back to "20" when the collection or its count
            // is null.
            activityCallbacks?.navigate(
                ActionStep2ToPaywallArgs(
                    PaywallManagerFragmentRequest(
                        requestKey = "REQUEST_KEY_STEP2_PAYWALL",
                        paywallID = PaywallID.CONSUMABLE_FLUX,
                        paywallOrigin = PaywallOrigin.FLUX,
                        paywallPathType = PaywallPathType.mapFromPath(route),
                        paywallType = PaywallType.PAYWALL_CONSUMABLE,
                        paywallUiData = PaywallUiData.CustomConsumable(
                            headerId = StringResources.infinite_versions_of_you,
                            subtitleId = StringResources.the_most_accurate_version_of_life,
                            productExp = StringResources.image_count_paywall,
                            productExpArg = collection?.output_image_count?.toString()
                                ?: "20",
                            paywallCoverImage = collection?.let {
                                collection.paywall_asset?.let {
                                    PaywallCoverImage.URL(
                                        it,
                                        DrawableIds.paywall_place_holder
                                    )
                                }
                            } ?: PaywallCoverImage.Default
                        ),
                        paywallTestCountryPrice = null,
                        filterID = null
                    )
                ),
                null
            )
        }
    }
}
