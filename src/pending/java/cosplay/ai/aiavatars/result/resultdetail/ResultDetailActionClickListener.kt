/*
 * Dispatches a click to one of two unrelated handlers chosen by clickAction, casting the held
 * fragment to the type that handler needs. Action 0 exports the carousel image currently shown on
 * the result detail screen. Any other value logs a close event on a consumable paywall and
 * delivers a Closed result.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.view.View
import androidx.fragment.app.Fragment
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumablePaywallFragment
import cosplay.ai.uimodule.extensions.debounceClick

class ResultDetailActionClickListener(
    val fragment: Fragment,
    val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickAction) {
            // Each cast throws ClassCastException if the fragment does not match the type for its
            // clickAction, so the two constructor arguments must always be paired correctly.
            0 -> handleExportAction(fragment as ResultDetailFragmentAll)
            else -> handlePaywallBackButton(fragment as ConsumablePaywallFragment)
        }
    }

    private fun handleExportAction(fragment: ResultDetailFragmentAll) {
        // savedCount is the carousel index stored by CarouselScrollListener when scrolling
        // settles. The click does nothing if there is no result data, the index is out of range or
        // the image has no URL.
        val imageUrl = fragment.resultData?.images
            ?.getOrNull(fragment.viewModel.savedCount)?.url ?: return
        // Clears any pending path and keeps only the URL before either branch runs, so the paywall
        // branch and the direct save start from the same pending state.
        fragment.viewModel.pendingImagePath = null
        fragment.viewModel.pendingImageUrl = imageUrl
        if (fragment.viewModel.isResubRequired) {
            fragment.openResubPaywall(fragment.viewModel.resubPaywallRequest, PaywallOrigin.RESUB_EXPORT)
        } else {
            fragment.saveImage(imageUrl)
        }
    }

    private fun handlePaywallBackButton(fragment: ConsumablePaywallFragment) {
        fragment.viewModel.paywallEvent.sendCloseClicked(
            fragment.viewModel.paywallRequest.paywallOrigin.originId,
            fragment.viewModel.paywallRequest.paywallID.paywallID,
            fragment.viewModel.paywallRequest.filterID
        )
        fragment.binding?.closeButton?.debounceClick(500L)
        fragment.deliverResult(CosplayPaywallResultAction.Closed)
    }
}
