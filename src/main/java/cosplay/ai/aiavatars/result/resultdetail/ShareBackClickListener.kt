/*
 * Handles a back-style click on one of two screens, chosen by clickAction. Action 0 on the result
 * detail screen logs "shareBack" and then calls the fragment's NavController. Any other value
 * opens a paywall from the AI effect share screen with origin SHARE_REMOVE.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cosplay.ai.aieffects.share.MelriVanShareFragmentNew
import cosplay.ai.core.event.UserEventData
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.uimodule.extensions.debounceClick

class ShareBackClickListener(
    val fragment: Fragment,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> handleBackShareBackButtonClick(fragment as ResultDetailFragmentAll)
            else -> handleSharePaywallShareRemoved(fragment as MelriVanShareFragmentNew)
        }
    }

    private fun handleBackShareBackButtonClick(fragment: ResultDetailFragmentAll) {
        fragment.binding?.backButton?.debounceClick(500L)
        UserEventData.logEvent(null, "shareBack")
        fragment.findNavController().popBackStack()
    }

    private fun handleSharePaywallShareRemoved(fragment: MelriVanShareFragmentNew) {
        // The shared path is read through a safe call, so it is passed as null when no share data
        // has loaded yet.
        fragment.openPaywall(
            fragment.viewModel.shareData?.path,
            PaywallOrigin.SHARE_REMOVE,
            "OPEN_PAYWALL_AI_EFFECT_NO_ACTION",
            false
        )
    }

}
