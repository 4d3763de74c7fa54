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
        // Restore is only attempted while status is SUCCESS; otherwise the tap does nothing at
        // all.
        if (fragment.viewModel.status.value == Status.SUCCESS) {
            fragment.viewModel.paywallEvent.logRestore(
                fragment.viewModel.paywallInfo.paywallOrigin.originId,
                fragment.viewModel.paywallInfo.paywallID.paywallID,
                fragment.viewModel.paywallInfo.filterID)

            // Controls are disabled before the restore starts, so no purchase can begin while it
            // is running.
            fragment.disableControls()
            fragment.viewModel.restorePurchases()
            // The throttle is set after the restore call and only on the success path.
            binding.restore.preventDoubleClick(1_000L)
        }
    }
}
