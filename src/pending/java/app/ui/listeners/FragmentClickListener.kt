/*
 * Handles clicks for three kinds of fragment, chosen by clickType: 0 dismisses a picker dialog, 1
 * closes a hidden paywall, and any other value takes the home pro-button path. The fragment must
 * be the type its clickType expects, because each branch casts it and a mismatch throws
 * ClassCastException.
 */
package app.ui.listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.dialogslib.pickeroptionsdialog.PickerOptionsDialog
import com.elvalia.paywalllib.paywalls.hidden.HiddenPaywallFragment
import com.elvalia.paywalllib.paywalls.hidden.HiddenPaywallFragmentResultAction
import cosplay.ai.home.HomeFragment
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.uimodule.extensions.preventDoubleClick

internal class FragmentClickListener(private val fragment: Fragment, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            TYPE_CLOSE_PICKER_DIALOG -> (fragment as PickerOptionsDialog).dismissAllowingStateLoss()
            TYPE_CLOSE_PAYWALL -> {
                val paywallFragment = fragment as HiddenPaywallFragment
                // While the view model reports processing, the click is ignored, so no close event
                // and no Closed result are sent.
                if (!paywallFragment.viewModel.isProcessing()) {
                    paywallFragment.viewModel.sendEvent("proClose")
                    paywallFragment.sendResult(HiddenPaywallFragmentResultAction.Closed)
                }
            }
            // Home pro button: remembers the scroll position and opens the paywall
            else -> {
                val homeFragment = fragment as HomeFragment
                // Stores 0 when the binding or the scroll container is null.
                homeFragment.viewModel.scrollPosition = homeFragment.binding?.scrollContainer?.scrollY ?: 0
                homeFragment.binding?.proButton?.preventDoubleClick(1000L)
                homeFragment.showPaywall(PaywallOrigin.HOME, PaywallPathType.UNDEFINED)
            }
        }
    }

    /**
     * Only 0 and 1 are named, and every other clickType reaches the home branch.
     */
    companion object {
        private const val TYPE_CLOSE_PICKER_DIALOG = 0
        private const val TYPE_CLOSE_PAYWALL = 1
    }
}
