/*
 * Reacts to the result sent back by the paywall. Only a Purchased action starts any work; any
 * other action, or a missing entry, does nothing. On purchase it launches a coroutine in the view
 * lifecycle scope, reads the request saved in the view model's keepState and takes the first
 * product value. It maps that value to a title and product id, then starts the upload with the
 * saved image, route and collection. Because the launch is tied to the view lifecycle, it is
 * cancelled if the view is destroyed first.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.billing.product.InAppProductDataMapper
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import kotlinx.coroutines.flow.first
import cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoFragment.Companion.startUpload
import ui.helpers.getParcelableCompat
import kotlinx.coroutines.launch

internal class WelcomeVideoFragmentPaywallResultListener(
    private val fragment: WelcomeVideoFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val paywallResultAction =
            bundle.getParcelableCompat("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG", CosplayPaywallResultAction::class.java)
        if (paywallResultAction is CosplayPaywallResultAction.Purchased) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // If keepState is null, the coroutine ends here and nothing is uploaded, so the
                // request must be saved before the paywall result arrives.
                val requestResult = fragment.viewModel.keepState ?: return@launch
                // Only the first emitted value is used, and a null value also skips the upload.
                PayBoxInstance.inAppProductsFlow.first()
                    ?.let { inAppProductData: InAppProductData ->
                        val title = InAppProductDataMapper.getProductTitle(inAppProductData)
                        val productId = InAppProductDataMapper.getProductId(inAppProductData)

                        // The one saved image is wrapped in a new list to fit startUpload's list
                        // parameter.
                        fragment.startUpload(
                            title,
                            productId,
                            arrayListOf(requestResult.image),
                            requestResult.route,
                            requestResult.collection
                        )
                    }
            }
        }
    }
}
