package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elvalia.payboxlib.client.product.ProductResult
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel.CosplayPaywallViewModel
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import databinding.PaywallBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.resources.StringResources

class DefaultPaywallFragment : Fragment() {

    private lateinit var viewModel: CosplayPaywallViewModel
    private var binding: PaywallBinding? = null

    private fun observeBaseEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of the previous result when a new one arrives,
                // and repeatOnLifecycle stops collection below STARTED, so views are only touched
                // while the fragment is visible.
                viewModel.productResultState.collectLatest { event ->

                    when (event) {
                        is ProductResult.Success -> {
                            // Only the first two products are offered on this paywall
                            viewModel.selectedProducts = listOf(
                                event.productDetailData.products.getOrNull(0),
                                event.productDetailData.products.getOrNull(1)
                            )

                            // Entries may be null when fewer than two products came back; those
                            // are skipped. A product whose id is in neither the yearly nor the
                            // weekly list leaves both price texts unchanged.
                            viewModel.selectedProducts?.forEach {
                                if (it != null && viewModel.productConfig.yearlyProductIds().contains(it.productId)) {
                                    binding?.yearlyPriceText?.text = getString(
                                        StringResources.purchase_product_title,
                                        it.productFormattedPrice,
                                        getString(StringResources.year)
                                    )
                                } else if (it != null && viewModel.productConfig.weeklyProductIds().contains(it.productId)) {
                                    binding?.weeklyPriceText?.text = getString(
                                        StringResources.purchase_product_title,
                                        it.productFormattedPrice, getString(
                                            StringResources.week
                                        )
                                    )
                                }
                            }
                            // Both containers are shown even if only one price was filled in, so a
                            // missing product leaves its container with whatever text it had
                            // before.
                            binding?.yearlyContainer?.let { show(it) }
                            binding?.weeklyContainer?.let { show(it) }
                            // The trial views follow the paywall config, not the loaded products,
                            // so they switch on even when no weekly product matched.
                            if (viewModel.paywallConfig.paywallUiData.isWeeklyTrial()) {
                                binding?.trialLayout?.let { show(it) }
                                binding?.trialText?.let { show(it) }
                            } else {
                                binding?.trialLayout?.let { hide(it) }
                                binding?.trialText?.let { hide(it) }
                            }
                            binding?.buttonText?.text = getButtonText()
                            // Loading and error states are hidden last, only after prices and
                            // button text are set, so content appears fully populated.
                            binding?.progressIndicator?.let { hide(it)}
                            binding?.errorView?.let { hide(it)}
                            binding?.messageText?.let { hide(it)}
                            binding?.contentGroup?.let { show(it)}
                        }
                    }
                }
            }
        }
    }
}
