/*
 * Collects the subscription flow and updates the share screen's pro controls on each emission.
 * Subscribers see the footer divider and a switch whose state comes from preferences. Everyone
 * else has the divider and pro label hidden and the switch forced off. collectLatest drops work
 * for an older emission when a newer one arrives, and the call suspends for as long as the flow
 * keeps emitting.
 */
package cosplay.ai.aieffects.share

import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.invisible
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MelriVanShareFragmentNew.observeSubscriptions() {
    PayBoxInstance.getSubscriptionsFlow().collectLatest { subscriptionData ->
        val isSubscribed = subscriptionData.isValidSubscription()
        if (isSubscribed) {
            binding?.footerDivider?.show()
            binding?.sectionSwitchView?.mViewBinding?.textPro?.invisible()
            // The switch defaults to on the first time a subscriber sees it
            if (viewModel.preferences.sharedPreferences.getBoolean("FILIGRAM_SHOW_DECIDED", false)) {
                binding?.sectionSwitchView?.setChecked(
                    viewModel.preferences.sharedPreferences.getBoolean("FILIGRAM_SHOW", false)
                )
            } else {
                // Recording the decision first makes every later emission take the FILIGRAM_SHOW
                // branch. FILIGRAM_SHOW itself is not written here, so it reads false unless it
                // was saved elsewhere.
                viewModel.preferences.sharedPreferences.edit().putBoolean("FILIGRAM_SHOW_DECIDED", true).apply()
                binding?.sectionSwitchView?.setChecked(true)
            }
        } else {
            binding?.footerDivider?.hide()
            binding?.sectionSwitchView?.mViewBinding?.textPro?.hide()
            binding?.sectionSwitchView?.setChecked(false)
        }
    }
}
