/*
 * Routes a navigation-style click by clickAction. Action 0 sends the result detail screen home,
 * action 1 finishes the share screen with BackClicked, and any other value drives the video
 * paywall's continue button. The continue handler reads the view model's config and products load
 * statuses. It then either starts a purchase or resets the error views and retries loading. It
 * re-applies the button debounce on every path.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import app.resources4.ViewIds
import cosplay.ai.aieffects.share.MelriVanShareFragmentNew
import cosplay.ai.aieffects.share.MelriVanShareFragmentResult
import cosplay.ai.core.base.network.Status
import cosplay.ai.core.event.UserEventData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.ConsumableVideoPaywallFragment
import cosplay.ai.uimodule.extensions.debounceClick
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class ResultNavigationClickListener(
    val fragment: Fragment,
    val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickAction) {
            0 -> handleShareHomeButtonClick(fragment as ResultDetailFragmentAll)
            1 -> handleShareBackButtonClick(fragment as MelriVanShareFragmentNew)
            else -> handlePaywallContinueButton(fragment as ConsumableVideoPaywallFragment)
        }
    }

    private fun handleShareHomeButtonClick(fragment: ResultDetailFragmentAll) {
        fragment.binding?.homeButton?.debounceClick(500L)
        UserEventData.logEvent(null, "shareHome")
        // ActionOnlyNavDirections carries only the action id and no arguments. Because navigator
        // is nullable, the navigation is skipped when it is absent, but the event above is still
        // logged.
        val directions = ActionOnlyNavDirections(ViewIds.action_result_to_home_nav)
        fragment.navigator?.navigate(directions, null)
    }

    private fun handleShareBackButtonClick(fragment: MelriVanShareFragmentNew) {
        UserEventData.logEvent(null, "shareBack")
        fragment.finishWithResult(MelriVanShareFragmentResult.BackClicked)
    }

    private fun handlePaywallContinueButton(fragment: ConsumableVideoPaywallFragment) {
        // If either load ended in ERROR, the click goes to the retry branch. Any other
        // combination, including a load still in progress, goes to the purchase path.
        if (fragment.viewModel.configStatus.value != Status.ERROR &&
            fragment.viewModel.productsStatus.value != Status.ERROR
        ) {
            // While products are neither ERROR nor SUCCESS, for example still loading, the click
            // does nothing except the debounce at the end.
            if (fragment.viewModel.productsStatus.value == Status.SUCCESS) {
                // Runs before the product lookup, so it happens even when no product matches the
                // selected id.
                fragment.prepareForPurchase()
                // Picks the first loaded product whose id equals the configured selected id. A
                // null entry has a null id, so it matches only if the selected id is also null.
                // With no match, product stays null and no event or purchase is sent.
                val product = fragment.viewModel.products?.firstOrNull {
                    it?.productId == fragment.viewModel.paywallConfig.selectedProductId()
                }
                if (product != null) {
                    fragment.viewModel.paywallEvent.sendPurchaseClicked(
                        fragment.viewModel.paywallRequest.paywallOrigin.originId,
                        fragment.viewModel.paywallRequest.paywallID.paywallID,
                        product.productId,
                        fragment.viewModel.paywallRequest.filterID
                    )
                    // Purchase needs the hosting activity. requireActivity throws if the fragment
                    // is no longer attached.
                    fragment.viewModel.onPurchaseStarted()
                    fragment.viewModel.purchase(fragment.requireActivity(), product)
                }
            }
        } else {
            // Loading failed: reset the error state and load again
            fragment.binding?.continueText?.text = ""
            // Error views are swapped for the progress indicator before the retry is logged and
            // started, so the screen shows loading while the new request runs.
            fragment.binding?.paywallErrorView?.hide()
            fragment.binding?.errorText?.hide()
            fragment.binding?.progressIndicator?.show()
            fragment.viewModel.paywallEvent.sendRetryClicked(
                fragment.viewModel.paywallRequest.paywallOrigin.originId,
                fragment.viewModel.paywallRequest.paywallID.paywallID,
                fragment.viewModel.paywallRequest.filterID
            )
            fragment.viewModel.retry()
        }
        // Runs after both branches, including clicks that started no purchase.
        fragment.binding?.continueButton?.debounceClick(500L)
    }

}
