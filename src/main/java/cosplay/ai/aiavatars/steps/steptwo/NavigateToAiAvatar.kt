/*
 * Chooses whether to start the upload directly or to show a paywall first, based on the view
 * model's pro flag, the usageState fragment argument, the PayBox subscription and the route.
 * Before any paywall opens, the images, result list, collection and route are stored in
 * stepTwoViewModel.keepState so that onViewCreatedPaywallCheck can resume the upload from them.
 * Pro users go straight to the upload unless they have a verified trial with a STANDARD usage
 * state. Non-pro users always get one of two paywalls.
 */
package cosplay.ai.aiavatars.steps.steptwo

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.uxcam.UXCam
import androidx.fragment.app.Fragment

import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.aiavatars.steps.steptwo.model.StepTwoPaywallKeepStateData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType

import app.ids.DrawableIds

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun StepTwoFragment.navigateToAiAvatar(
    route: String,
    images: ArrayList<SelectedPicture>,
    result: ArrayList<GalbeRioSelectionLocal>?,
    collection: GalbeRioCollection?
) {
    // proStateFlow holds a nullable Boolean, so both branches compare with true and false
    // explicitly; while the value is still null the function does nothing.
    if (stepTwoViewModel.proStateFlow.value == true) {
        // firstOrNull gives null if the flow completes without emitting; a null subData fails the
        // Verified check and is handed to launchUploadWithSubscription as it is.
        val subData = PayBoxInstance.getSubscriptionsFlow().firstOrNull()

        // The extra paywall runs only when all of these hold: the args ask for STANDARD, PayBox
        // reports a verified TRIAL sub, and the route is not galbeRioRoop.
        val isTrialSubValid = StepTwoFragmentArgs.fromBundle(requireArguments()).usageState == "STANDARD" &&
                subData is SubscriptionData.Verified &&
                subData.subStatusType == SubStatusType.TRIAL &&
                route != "galbeRioRoop"

        if (isTrialSubValid) {
            // Stored before the paywall opens so the upload can later resume with the same images,
            // result, collection and route.
            stepTwoViewModel.keepState = StepTwoPaywallKeepStateData(
                images,
                result,
                collection,
                route
            )

            // The cover is a URL image with the placeholder drawable only when both the collection
            // and its paywall_asset are non-null; a null collection or asset falls through the ?:
            // to PaywallCoverImage.Default. Every paywall call below uses the same cover rule.
            launchAiAvatarPaywall(
                PaywallOrigin.mapFromRef(route),
                PaywallPathType.mapFromPath(route),
                collection?.let {
                    collection.paywall_asset?.let {
                        PaywallCoverImage.URL(
                            it,
                            DrawableIds.paywall_place_holder
                        )
                    }
                } ?: PaywallCoverImage.Default
            )
        } else {
            launchUploadWithSubscription(subData, images, route, result, collection)
        }
    } else if (stepTwoViewModel.proStateFlow.value == false) {
        try {
            // Any exception from UXCam is swallowed so the paywall still opens if this call fails;
            // the break it allows is 60000 ms.
            UXCam.allowShortBreakForAnotherApp(60000)
        } catch (e: Exception) {
        }
        // Routes other than aiAvatar, wellaRia and zalreRio always get the weekly/yearly paywall
        // with the FACE_SWAP origin, whatever the subscription type.
        if(route != "aiAvatar" && route != "wellaRia" && route != "zalreRio") {
            stepTwoViewModel.keepState = StepTwoPaywallKeepStateData(
                images,
                result,
                collection,
                route
            )

            launchWeeklyYearlyPaywall(
                PaywallOrigin.FACE_SWAP,
                PaywallPathType.mapFromPath(route),
                collection?.let {
                    collection.paywall_asset?.let {
                        PaywallCoverImage.URL(
                            it,
                            DrawableIds.paywall_place_holder
                        )
                    }
                } ?: PaywallCoverImage.Default)
        }else{
            // Only aiAvatar, wellaRia and zalreRio reach this point. A TRIAL usage state gets the
            // weekly/yearly paywall and any other state gets the AI avatar paywall, both with the
            // origin mapped from the route; e.g. route wellaRia with usageState STANDARD ends in
            // launchAiAvatarPaywall.
            if (StepTwoFragmentArgs.fromBundle(requireArguments()).usageState == "TRIAL") {
                stepTwoViewModel.keepState = StepTwoPaywallKeepStateData(
                    images,
                    result,
                    collection,
                    route
                )

                launchWeeklyYearlyPaywall(
                    PaywallOrigin.mapFromRef(route),
                    PaywallPathType.mapFromPath(route),
                    collection?.let {
                        collection.paywall_asset?.let {
                            PaywallCoverImage.URL(
                                it,
                                DrawableIds.paywall_place_holder
                            )
                        }
                    } ?: PaywallCoverImage.Default)
            } else {
                stepTwoViewModel.keepState = StepTwoPaywallKeepStateData(
                    images,
                    result,
                    collection,
                    route
                )

                launchAiAvatarPaywall(
                    PaywallOrigin.mapFromRef(route),
                    PaywallPathType.mapFromPath(route),
                    collection?.let {
                        collection.paywall_asset?.let {
                            PaywallCoverImage.URL(
                                it,
                                DrawableIds.paywall_place_holder
                            )
                        }
                    } ?: PaywallCoverImage.Default)
            }
        }
    }

}
