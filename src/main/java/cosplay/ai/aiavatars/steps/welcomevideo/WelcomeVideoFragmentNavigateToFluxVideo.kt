/*
 * Sends a chosen picture either straight to upload or to a consumable-video paywall, depending on
 * the view model's current result state. An existing entity or token passes its invoice token and
 * product id to startUpload, with the picture wrapped in a one-item list. With no result state,
 * the selection is stored in keepState and a paywall request is built and handed to the activity
 * callbacks for navigation. Everything runs in a coroutine on the fragment's lifecycle scope.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import androidx.lifecycle.lifecycleScope
import app.ids.DrawableIds
import app.resources.StringResources
import cosplay.ai.home.ResourceIds as RawResources
import com.uxcam.UXCam
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.welcomevideo.model.WelcomeVideoPaywallKeepStateData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverVideo
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoFragment.Companion.startUpload

internal fun WelcomeVideoFragment.navigateToFluxVideo(
        selectedPicture: SelectedPicture,
        route: String,
        collection: GalbeRioCollection?,
    ) {
        lifecycleScope.launch {
            // resultState is read once, when the coroutine starts. A state change after that point
            // doesn't alter the branch taken.
            when (val flow = viewModel.resultState.value) {
                is ExistingConsumableFlow.ExistingEntity -> {
                    startUpload(
                        flow.invoiceToken,
                        flow.productId,
                        arrayListOf(selectedPicture),
                        route,
                        collection,
                    )
                }

                is ExistingConsumableFlow.ExistingToken -> {
                    // Same call as the entity branch. Both subtypes expose invoiceToken and
                    // productId.
                    startUpload(
                        flow.invoiceToken,
                        flow.productId,
                        arrayListOf(selectedPicture),
                        route,
                        collection,
                    )
                }

                // With no result state, the picture isn't uploaded, and the user goes to the
                // paywall instead.
                null -> {
                    try {
                        // One minute is converted to 60000 ms and narrowed to Int. Any exception
                        // from this call is swallowed, so navigation to the paywall still happens.
                        UXCam.allowShortBreakForAnotherApp(TimeUnit.MINUTES.toMillis(1).toInt())
                    } catch (_: Exception) {
                    }
                    // The picture, collection and route are saved on the view model before
                    // navigating away. Nothing later in this function reads them back.
                    viewModel.keepState =
                        WelcomeVideoPaywallKeepStateData(
                            image = selectedPicture,
                            collection = collection,
                            route = route,
                        )

                    // Computed but not passed on; the paywall below always uses the default cover image
                    val paywallCoverImage = collection?.paywall_asset?.let {
                        // A collection with a paywall_asset yields a URL cover that uses the
                        // placeholder drawable. Otherwise, or with a null collection, the result
                        // is the default cover.
                        PaywallCoverImage.URL(it, DrawableIds.paywall_place_holder)
                    } ?: PaywallCoverImage.Default
                    collection?.output_image_count

                    // The two trailing positional nulls fill the last two constructor parameters.
                    val paywallRequest = PaywallManagerFragmentRequest(
                        requestKey = "Fragment_REQUEST_KEY_STEPS_VIDEO_FRAGMENT",
                        paywallID = PaywallID.RESULT_FLUX_VIDEO,
                        paywallOrigin = PaywallOrigin.CREATE_VIDEO,
                        paywallPathType = PaywallPathType.mapFromPath(route),
                        paywallType = PaywallType.PAYWALL_CONSUMABLE_VIDEO,
                        paywallUiData = PaywallUiData.CustomConsumableVideo(
                            headerId = StringResources.animated_ai_video,
                            subtitleId = StringResources.take_your_photos_to_the_next_level,
                            paywallCoverImage = PaywallCoverImage.Default,
                            paywallCoverVideo = PaywallCoverVideo.Resource(
                                videoResource = RawResources.paywallvideo,
                            ),
                        ),
                        null,
                        null,
                    )
                    val navDirections = ActionWelcomeToPaywall(paywallRequest)

                    // If activityCallbacks is null, no navigation happens. keepState has already
                    // been updated by this point.
                    activityCallbacks?.navigate(navDirections, null)
                }
            }
        }
    }
