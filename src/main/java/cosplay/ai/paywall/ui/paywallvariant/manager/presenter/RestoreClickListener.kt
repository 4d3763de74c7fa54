package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.view.View
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.clickWithDebounce
import databinding.UpgradePaywallBinding

class RestoreClickListener(
    val binding: UpgradePaywallBinding,
    val fragment: UpgradePaywallFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Restore runs only once loading has reached SUCCESS; in any other status, including null,
        // the tap does nothing, not even the analytics event.
        if (fragment.viewModel.loadingStatus.value == Status.SUCCESS) {
            fragment.viewModel.paywallEvent.logRestore(
                originId = fragment.viewModel.paywallConfig.paywallOrigin.originId,
                paywallId = fragment.viewModel.paywallConfig.paywallID.paywallID,
                intentID = fragment.viewModel.paywallConfig.filterID
            )
            fragment.showLoading()
            fragment.viewModel.restorePurchases()
            // Debounce is applied to the restore button after the restore call starts, with a 1000
            // ms window.
            binding.restore.clickWithDebounce(1000L)
        }
    }
}
