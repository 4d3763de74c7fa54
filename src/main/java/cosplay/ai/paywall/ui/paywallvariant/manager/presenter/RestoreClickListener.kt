/*
 * Reacts to taps on the paywall's restore control by logging the tap, disabling the fragment's
 * controls, starting the view model's restore and throttling the restore button for 1000 ms.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.view.View
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.preventDoubleClick
import paywall.UpgradePaywallBinding

class RestoreClickListener(
    val binding: UpgradePaywallBinding,
    val fragment: UpgradePaywallFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Taps made before products have loaded successfully are ignored entirely, with no logging
        // or throttling.
        if (fragment.viewModel.productsStatusFlow.value == Status.SUCCESS) {
            fragment.viewModel.paywallEvent.logRestore(
                fragment.viewModel.paywallRequestData.paywallOrigin.originId,
                fragment.viewModel.paywallRequestData.paywallID.paywallID,
                fragment.viewModel.paywallRequestData.filterID
            )
            fragment.disableControls()
            fragment.viewModel.restore()
            binding.restore.preventDoubleClick(1000L)
        }
    }
}
