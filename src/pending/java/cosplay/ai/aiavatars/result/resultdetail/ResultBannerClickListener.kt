/*
 * Handles banner-style clicks by clickAction. Action 0 opens the resub paywall from the result
 * detail banner. Action 1 logs "shareHome" and finishes the share screen with HomeClicked. Any
 * other value closes the consumable video paywall. The close path follows the same order as the
 * consumable paywall close in ResultDetailActionClickListener: log the close event with the
 * request's origin, paywall and filter ids, re-apply the close button debounce, then deliver
 * Closed.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.view.View
import androidx.fragment.app.Fragment
import cosplay.ai.aieffects.share.MelriVanShareFragmentNew
import cosplay.ai.aieffects.share.MelriVanShareFragmentResult
import cosplay.ai.core.event.UserEventData
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumableVideoPaywallFragment
import cosplay.ai.uimodule.extensions.debounceClick

class ResultBannerClickListener(
    val fragment: Fragment,
    val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickAction) {
            0 -> handleAddButtonCLick(fragment as ResultDetailFragmentAll)
            1 -> handleDismiss(fragment as MelriVanShareFragmentNew)
            else -> handleVideoDismiss(fragment as ConsumableVideoPaywallFragment)
        }
    }

    private fun handleAddButtonCLick(fragment: ResultDetailFragmentAll) {
        // The export click sets a URL, but this one clears both pending image fields. So nothing
        // left over from an earlier export click stays pending when the paywall opens from the
        // banner.
        fragment.viewModel.pendingImagePath = null
        fragment.viewModel.pendingImageUrl = null
        fragment.openResubPaywall(fragment.viewModel.resubPaywallRequest, PaywallOrigin.RESUB_BANNER)
    }

    private fun handleDismiss(fragment: MelriVanShareFragmentNew) {
        // Uses the same event name as the result detail home button, so the two home actions are
        // counted together.
        UserEventData.logEvent(null, "shareHome")
        fragment.finishWithResult(MelriVanShareFragmentResult.HomeClicked)
    }

    private fun handleVideoDismiss(fragment: ConsumableVideoPaywallFragment) {
        fragment.viewModel.paywallEvent.sendCloseClicked(
            fragment.viewModel.paywallRequest.paywallOrigin.originId,
            fragment.viewModel.paywallRequest.paywallID.paywallID,
            fragment.viewModel.paywallRequest.filterID
        )
        // The result is delivered only after the close event is sent, so the event carries the
        // request ids while the paywall is still open.
        fragment.binding?.closeButton?.debounceClick(500L)
        fragment.deliverResult(CosplayPaywallResultAction.Closed)
    }
}
