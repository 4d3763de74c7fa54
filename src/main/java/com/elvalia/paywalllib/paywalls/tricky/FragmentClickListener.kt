package com.elvalia.paywalllib.paywalls.tricky

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cosplay.ai.paywall.ui.paywallvariant.legacy.PaywallDialogDailyLimitFragment
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.core.extensions.openPlayStoreAccount

/**
 * Click listener shared by [TrickyPaywallFragment] (type 0, opens the link)
 * and [PaywallDialogDailyLimitFragment] (any other type, closes the dialog).
 * @param fragment fragment the click belongs to
 */
internal class FragmentClickListener(
    private val fragment: Fragment,
    private val clickListenerType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickListenerType) {
            // Type 0 casts the fragment to TrickyPaywallFragment, so passing any other fragment
            // with type 0 throws ClassCastException.
            0 -> with(fragment as TrickyPaywallFragment) {
                context?.openPlayStoreAccount()

            }
            else -> {
                // Every type other than 0 casts to PaywallDialogDailyLimitFragment, logs the back
                // event and then leaves the screen.
                with(fragment as PaywallDialogDailyLimitFragment) {
                    // back click event
                    viewModel.paywallEvent.logProBack(
                        viewModel.paywallData?.ref,
                        viewModel.paywallVariant,
                        viewModel.paywallData?.filter
                    )
                    // Blocks further close clicks for 500 ms so a quick double tap does not send a
                    // second back event or navigate up twice.
                    binding?.closeButton?.preventDoubleClick(500L)
                }
                fragment.findNavController().navigateUp()
            }
        }
    }
}
