/*
 * Starts a purchase restore from the tricky paywall, but only once the products status is SUCCESS.
 * A tap in any other state does nothing, with no log or feedback.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.view.View
import bindings.TrickyPaywallBinding
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.preventDoubleClick

class TrickyRestoreClickListener(
    private val binding: TrickyPaywallBinding,
    private val fragment: TrickyPaywallFragment
): View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.viewModel.productsStatusFlow.value == Status.SUCCESS) {
            fragment.viewModel.paywallEvent.logRestore(
                fragment.viewModel.paywallRequestData.paywallOrigin.originId,
                fragment.viewModel.paywallRequestData.paywallID.paywallID,
                fragment.viewModel.paywallRequestData.filterID)

            // Controls are disabled before restore() is called. Here the double-click guard runs
            // last, after the restore has started.
            fragment.disableControls()
            fragment.viewModel.restore()
            binding.restore.preventDoubleClick(1_000L)
        }
    }
}
