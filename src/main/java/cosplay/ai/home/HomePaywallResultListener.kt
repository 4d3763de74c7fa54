/*
 * Handles a paywall fragment result. Any result that parses notifies the fragment, and a purchase
 * also opens the pending model in the AI effect editor. A bundle with no parcelable under the key
 * is ignored.
 */
package cosplay.ai.home

import android.os.Bundle
import androidx.core.os.BundleCompat
import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.core.extensions.isNotNullOrEmpty
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction

internal class HomePaywallResultListener(private val fragment: HomeFragment) :(String,Bundle) -> Unit{

    override fun invoke(p1: String, bundle: Bundle) {
        val hasResult: CosplayPaywallResultAction? = BundleCompat.getParcelable(
            bundle,
            "RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG",
            CosplayPaywallResultAction::class.java
        )

        // Runs for every parsed result, purchased or not, before the purchase check.
        if (hasResult != null) {
            fragment.onPaywallResult()
        }

        if (hasResult is CosplayPaywallResultAction.Purchased) {
            // Both the model id and the title must be non-empty, but only the id goes into the
            // request.
            if (fragment.viewModel.modelId.isNotNullOrEmpty() && fragment.viewModel.modelTitle.isNotNullOrEmpty()) {
                fragment.navigateTo(
                    HomeFragmentDirections.actionHomeToMelrivanEditNav(AiEffectContainerFragmentRequest("OPEN_AI_EFFECT", fragment.viewModel.modelId.orEmpty()))
                )
            }
        }
    }
}
