/*
 * Reacts to a paywall product result. On success, it keeps up to the first three products in the
 * paywall view model and switches the screen to its after-payment state. Any other result,
 * including null, changes nothing.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import androidx.core.content.ContextCompat
import avatars.R as AvatarsR
import com.elvalia.payboxlib.client.product.ProductResult
import cosplay.ai.uimodule.extensions.hide
import avatars.R as PaywallR
import avatars.R as ThemeR

internal suspend fun SelectStyleFragment.onProductResult(productResult: ProductResult?) {
    if (productResult is ProductResult.Success) {
        val products = productResult.productDetailData.products
        // The first three products; a missing one shortens the list (read with getOrNull).
        paywallViewModel.productDetailsList = listOf(
            products.getOrNull(0),
            products.getOrNull(1),
            products.getOrNull(2),
        ).filterNotNullTo(arrayListOf())

        // With no styles loaded, the content is shown dimmed under the choose-style title, and its
        // progress and bottom areas are hidden.
        if (viewModel.styles.value.isEmpty()) {
            binding?.titleText?.text = getString(AvatarsR.string.choose_style)
            binding?.contentLayout?.setBackgroundResource(ThemeR.drawable.bg_blue_disabled_26)
            binding?.titleText?.setTextColor(ContextCompat.getColor(requireContext(), ThemeR.color.colorOnPrimary30))
            binding?.progressIndicator?.hide()
            binding?.bottomLayout?.hide()
        }
        // These steps run whether or not styles exist.
        binding?.frameContainer?.hide()
        binding?.separatorView?.hide()
        binding?.countText?.text = getString(PaywallR.string.start_after_payment)
    }
}
