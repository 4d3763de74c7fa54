/*
 * Sends the user from person selection toward upload, based on the consumable flow in the fragment
 * arguments. If the arguments already carry an invoice token and product id, in either
 * ExistingEntity or ExistingToken form, it goes straight to upload with the images, route and
 * collection. With no consumable flow, it first saves the selection into the view model's
 * keepStateData and then opens a consumable paywall. resolveEditPersonPaywall later reads that
 * saved state to continue to upload.
 */
package cosplay.ai.aiavatars.steps.selectprop

import app.ids.DrawableIds
import app.resources.StringResources
import com.uxcam.UXCam
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.selectprop.model.EditPersonPaywallKeepStateData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData

internal fun SelectEditPersonFragment.navigateToFlux(
    images: List<List<SelectedPicture>>,
    route: String,
    collection: GalbeRioCollection?
) {
    // Both existing-flow cases pass the same invoice token, product id and selection, so they
    // reach upload the same way.
    when (val consumableFlowType = getArgs().consumableFlow) {
        is ExistingConsumableFlow.ExistingEntity -> navigateToUploadWithRoute(
            invoiceToken = consumableFlowType.invoiceToken,
            productId = consumableFlowType.productId,
            selectedImages = images,
            route = route,
            collection = collection,
        )
        is ExistingConsumableFlow.ExistingToken -> navigateToUploadWithRoute(
            invoiceToken = consumableFlowType.invoiceToken,
            productId = consumableFlowType.productId,
            selectedImages = images,
            route = route,
            collection = collection,
        )
        null -> {
            try {
                // UXCam is allowed a 60,000 ms break for another app. Any exception from it is
                // swallowed so that it cannot stop the paywall navigation.
                UXCam.allowShortBreakForAnotherApp(60_000)
            } catch (_: Exception) {
            }
            // The selection is saved before navigating so it outlives the paywall screen.
            // consumable = true sends resolveEditPersonPaywall down its in-app product branch.
            editPersonViewModel.keepStateData = EditPersonPaywallKeepStateData(
                selectedImages = images,
                collection = collection,
                route = route,
                consumable = true,
            )
            // pathType comes from the route. The image count falls back to "20" when the
            // collection or its output_image_count is null. The cover uses the collection's
            // paywall_asset URL with a placeholder, or PaywallCoverImage.Default if there is none.
            val paywallManagerFragmentRequest = PaywallManagerFragmentRequest(
                requestKey = "REQUEST_KEY_STEP_EDIT_PERSON_PAYWALL",
                paywallID = PaywallID.CONSUMABLE_FLUX,
                paywallOrigin = PaywallOrigin.FLUX,
                pathType = PaywallPathType.mapFromPath(route),
                paywallType = PaywallType.PAYWALL_CONSUMABLE,
                paywallUIData = PaywallUiData.CustomConsumable(
                    title = StringResources.unlock_future_baby_2,
                    subTitle = StringResources.the_next_level_of_future_baby,
                    imageText = StringResources.image_count_paywall,
                    imageCount = collection?.output_image_count?.toString() ?: "20",
                    paywallCoverImage = collection?.paywall_asset?.let { image ->
                        PaywallCoverImage.URL(
                            url = image,
                            placeholder = DrawableIds.paywall_place_holder
                        )
                    } ?: PaywallCoverImage.Default,
                ),
                null,
                null,
            )
            navigate(actionToPaywall(paywallManagerFragmentRequest))
        }
    }
}
