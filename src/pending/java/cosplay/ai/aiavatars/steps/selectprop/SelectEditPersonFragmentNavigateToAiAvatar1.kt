/*
 * Chooses where the user goes after picking images for a face-swap collection, based on the view
 * model's pro state. A pro user sees the paywall only on the STANDARD plan with a verified trial
 * subscription, outside the galbeRioRoop route. Otherwise the user goes to upload along with the
 * current subscription data. A non-pro user always gets the paywall. A null pro state does
 * nothing.
 */
package cosplay.ai.aiavatars.steps.selectprop

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.uxcam.UXCam
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.common.data.SelectedPicture
import kotlinx.coroutines.flow.first

@Suppress("NestedBlockDepth")
internal suspend fun SelectEditPersonFragment.navigateToAiAvatar1(
    images: List<List<SelectedPicture>>,
    collection: GalbeRioCollection
) {
    when (editPersonViewModel.proStateFlow.value) {
        true -> {
            val args =
                SelectEditPersonArgsProvider.argsFrom(this@navigateToAiAvatar1)
            // first() suspends until the subscriptions flow emits, so the choice waits for
            // subscription data.
            val data = PayBoxInstance.subscriptionsFlow.first()
            // A subscription that is not Verified gives a null status here, so it never counts as
            // a trial.
            if (args.plan == "STANDARD" &&
                (data as? SubscriptionData.Verified)?.subStatusType == SubStatusType.TRIAL &&
                args.navRequest.route != "galbeRioRoop"
            ) {
                openPayWall(
                    images,
                    collection,
                    args.navRequest.route,
                )
            } else {
                navigateToUpload(data, images, collection)
            }
        }

        false -> {
            // Any exception from the UXCam call is swallowed, so the paywall still opens.
            try {
                UXCam.allowShortBreakForAnotherApp(60000)
            } catch (e: Exception) {
                // ignore
            }

            openPayWall(
                images,
                collection,
                SelectEditPersonArgsProvider.argsFrom(this@navigateToAiAvatar1).navRequest.route,
            )
        }

        null -> Unit
    }
}
