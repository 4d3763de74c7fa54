package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cosplay.ai.core.base.network.Status
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel.CosplayPaywallViewModel
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.isVisible
import cosplay.ai.uimodule.extensions.show
import databinding.UpgradePaywallBinding
import app.ids.StringIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class UpgradePaywallFragment : Fragment() {
    /**
     * Nullable, so every access goes through safe calls and does nothing once the binding is
     * cleared.
     */
    var binding: UpgradePaywallBinding? = null
    open lateinit var viewModel: CosplayPaywallViewModel

    private fun observeBaseEvents() {
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled when it
            // stops, so no UI updates happen while the view is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops handling of an older status when a newer one arrives; only
                // ERROR changes the UI here and every other status is ignored.
                viewModel.statusFlow.collectLatest { st ->
                    when (st) {
                        Status.ERROR -> {
                            binding?.progressIndicator?.hide()
                            binding?.buttonText?.text = getString(StringIds.retry)
                            // A failed initial load replaces the paywall with the full error view;
                            // otherwise the inline error text is shown, but only when the content
                            // layout is hidden.
                            if (viewModel.loadStatusFlow.value == Status.ERROR) {
                                binding?.paywallErrorView?.show()
                                binding?.errorText?.hide()
                            } else if (binding?.contentLayout?.isVisible() == false) {
                                binding?.paywallErrorView?.hide()
                                binding?.errorText?.show()
                            }
                        }

                        else -> {}
                    }
                }

            }
        }
    }

    /**
     * Logs the open event and the reference event in that order on lifecycleScope, so nothing is
     * sent if the fragment is already destroyed.
     */
    protected fun sendOpenEvent() {
        lifecycleScope.launch {
            viewModel.paywallEvent.proOpen(
                requireContext(),
                isDarkBgAnalysis = false,
                paywall_origin = viewModel.paywallData.paywallOrigin.originId,
                paywallID = viewModel.paywallData.paywallID.paywallID,
                filterID = viewModel.paywallData.filterID,

            )
            viewModel.paywallEvent.logRefEvent(
                paywallOrigin = viewModel.paywallData.paywallOrigin.originId,
                paywallID = viewModel.paywallData.paywallID.paywallID,
                filterID = viewModel.paywallData.filterID,
            )
        }
    }
}
