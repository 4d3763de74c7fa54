/*
 * Handles a share tap on a result item. Items without a url are ignored. Non-"flux" results need a
 * valid subscription, or the paywall opens instead. Otherwise the image is shared in the
 * background.
 */
package cosplay.ai.aiavatars.result.resultlist

import com.elvalia.payboxlib.PayBoxInstance
import com.uxcam.UXCam
import cosplay.ai.aiavatars.result.resultlist.adapter.ItemData
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun shareItemClicked(fragment: ResultListFragment, itemData: ItemData) {
    val url = itemData.url ?: return

    try {
        // Any exception from this call is swallowed, so sharing continues.
        UXCam.allowShortBreakForAnotherApp(45000)
    } catch (e: Exception) {
    }

    // "flux" results are shared without a subscription check
    if (fragment.viewModel.genderType != "flux") {
        // first() suspends until the subscriptions flow emits once.
        val paybox = PayBoxInstance.getSubscriptionsFlow().first()
        if (!paybox.isValidSubscription()) {
            fragment.openPaywallNav(url, PaywallOrigin.RESUB_EXPORT_SHARE_LIST, "RESULT_UNLOCK_PAYWALL")
            return
        }
    }

    fragment.viewModel.selectedGender = url
    fragment.viewModel.sessionId = null
    // The scope is new and not tied to the fragment, so the share is not cancelled with the
    // caller.
    CoroutineScope(Dispatchers.IO).launch { shareImage(fragment, url) }
}
